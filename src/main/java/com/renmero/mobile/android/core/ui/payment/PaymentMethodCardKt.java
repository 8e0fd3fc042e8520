/*
 * Composes a payment method card: an image from the brand's icon resource and a caption-styled
 * text tagged "payment_method_description", inside one layout node built with the theme's item
 * spacing. PaymentMethodCard folds changed and defaultFlags into $dirty. It lets $composer.r
 * choose between emitting the content and calling N. It then registers a lambda on the scope from
 * $composer.l() that re-enters through restartPaymentMethodCard with the original arguments.
 */
package com.renmero.mobile.android.core.ui.payment;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.s1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PaymentMethodCardKt {
    /**
     * Re-entry used by the registered lambda: it sets the lowest bit of the original changed
     * before w3.a and passes defaultFlags unchanged.
     */
    public static Unit restartPaymentMethodCard(r modifier, float height,
            WalletDetails.Brand selectedPaymentMethod, String overviewTileDisplayName,
            boolean displaySelectedString, int changed, int defaultFlags, androidx.compose.runtime.r composer,
            int recomposeChanged) {
        PaymentMethodCard(modifier, height, selectedPaymentMethod, overviewTileDisplayName, displaySelectedString,
                composer, w3.a(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    public static final void PaymentMethodCard(r modifier, float height,
            WalletDetails.Brand selectedPaymentMethod, String overviewTileDisplayName,
            boolean displaySelectedString, androidx.compose.runtime.r parentComposer, int changed, int defaultFlags) {
        androidx.compose.runtime.r $composer = parentComposer.h(1828901421);
        // The lowest bit of defaultFlags marks modifier as omitted: its slot then gets 6 without
        // consulting the composer, and r.M0 replaces it inside the body.
        int useDefaultModifier = defaultFlags & 1;
        int $dirty = changed;
        if (useDefaultModifier != 0) {
            $dirty |= 6;
        } else if ((changed & 6) == 0) {
            $dirty |= $composer.W(modifier) ? 4 : 2;
        }
        // Each remaining parameter owns a two-bit slot (48, 384, 3072, 24576); a slot the caller
        // left at zero gets its higher bit when the composer check returns true and its lower bit
        // otherwise, e.g. height gives 32 or 16.
        if ((changed & 48) == 0) {
            $dirty |= $composer.b(height) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // Only the enum's ordinal is compared here; a null selectedPaymentMethod throws
            // NullPointerException here or at getIconRes.
            $dirty |= $composer.c(selectedPaymentMethod.ordinal()) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= $composer.W(overviewTileDisplayName) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            $dirty |= $composer.a(displaySelectedString) ? 16384 : 8192;
        }
        // 9363 keeps the lowest bit plus the lower bit of all five slots; the first argument is
        // false only when the masked value is 9362, meaning every slot holds its lower bit and the
        // lowest bit is clear.
        if ($composer.r((9363 & $dirty) != 9362, $dirty & 1)) {
            if (useDefaultModifier != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(1828901421, $dirty, -1, "com.renmero.mobile.android.core.ui.payment.PaymentMethodCard (PaymentMethodCard.kt:26)");
            }
            d painterPrimary = androidx.compose.ui.res.d.c(selectedPaymentMethod.getIconRes(), $composer, 0);
            Number descriptionTextRes = selectedPaymentMethod.getLabelRes();
            String paymentText;
            // getLabelRes may return null; both branches pair X with R under distinct keys, only
            // the non-null branch resolves the string in between, and a null label leaves the
            // image description empty.
            if (descriptionTextRes == null) {
                $composer.X(-1152600363);
                $composer.R();
                paymentText = null;
            } else {
                $composer.X(-1152600362);
                paymentText = h.c(descriptionTextRes.intValue(), $composer, 0);
                $composer.R();
            }
            String imageDescription = paymentText == null ? "" : paymentText;
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            z0 measurePolicy = g0.a(arrangement.r(theme.getSpacing($composer, 6).getItemSpacing()), c.a_5.k(),
                    $composer, 0);
            int hash = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            // The caller's modifier goes through m.h into the node modifier, while the image gets
            // a fresh r.M0 sized by height.
            r layoutModifier = androidx.compose.ui.m.h($composer, modifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if ($composer.k() == null) {
                m.d();
            }
            $composer.J();
            // $composer.f() chooses M with the node constructor or u; the J above is balanced by x
            // after both children, so a new child must go between them.
            if ($composer.f()) {
                $composer.M(constructor);
            } else {
                $composer.u();
            }
            androidx.compose.runtime.r updater = b6.c($composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, layoutModifier, nodeCompanion.n());
            k0 scope = k0.a_5;
            r.a companion = r.M0;
            // Mask 104 (8+32+64) marks the null, 0.0f and null slots as defaulted, leaving the
            // slot filled by k.a_5.d() clear.
            s1.c(painterPrimary, imageDescription, a4.i(companion, height), null, androidx.compose.ui.layout.k.a_5.d(),
                    0.0f, null, $composer, d.g_3 | 24576, 104);
            if (displaySelectedString) {
                $composer.X(-1617203686);
                // A name "Card 1" and a resource reading "Selected" give "Card 1 - Selected"; this
                // branch also passes the highlight color, so mask 131064 leaves the three lowest
                // bits clear.
                String descriptionText = overviewTileDisplayName + " - "
                        + h.c(ResourceIds.paymentMethodSelected, $composer, 0);
                r descriptionModifier = v6.a(companion, "payment_method_description");
                j4 descriptionStyle = theme.getTypography($composer, 6).getCaption();
                sd.h(descriptionText, descriptionModifier, theme.getColors($composer, 6).getHighlightText(), null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, $composer, 48, 0,
                        131064);
                $composer.R();
            } else {
                $composer.X(-1616803879);
                // Mask 131068 clears only the two lowest bits, so the 0L color slot is defaulted;
                // $dirty >> 9 & 0xe moves the name's 2048 bit to 4, and adding 0x30 gives 52.
                sd.h(overviewTileDisplayName, v6.a(companion, "payment_method_description"), 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography($composer, 6).getCaption(),
                        $composer, $dirty >> 9 & 0xe | 0x30, 0, 131068);
                $composer.R();
            }
            $composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        s4 scopeUpdate = $composer.l();
        if (scopeUpdate != null) {
            // A copy is needed because modifier is reassigned in the default case, and Java
            // lambdas capture only effectively final locals; the lambda carries the original
            // changed, not $dirty.
            r modifier2 = modifier;
            scopeUpdate.a((composer, force) -> restartPaymentMethodCard(modifier2, height, selectedPaymentMethod,
                    overviewTileDisplayName, displaySelectedString, changed, defaultFlags,
                    composer, (Integer) force));
        }
    }
}
