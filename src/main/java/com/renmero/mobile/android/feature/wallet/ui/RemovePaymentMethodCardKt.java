/*
 * Composable card showing the payment brand's icon and the wallet item title inside a SaltBox.
 * RemovePaymentMethodCard builds a bitmask of argument slots from changed and defaults, then
 * either runs its body or skips it. It also registers a restart lambda that calls itself with the
 * same arguments. RemovePaymentMethodCardContent is the SaltBox content: it emits the icon from
 * paymentType.getIconRes() and then the title text.
 */
package com.renmero.mobile.android.feature.wallet.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.s1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class RemovePaymentMethodCardKt {
    public static final void RemovePaymentMethodCard(WalletDetails.Brand paymentType, String walletItemTitle,
            androidx.compose.ui.r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        paymentType.getClass();
        walletItemTitle.getClass();
        androidx.compose.runtime.r h = composer.h(222826293);
        int dirty;
        // Each parameter owns a slot in dirty: mask 6 for paymentType, 48 for walletItemTitle, 384
        // for modifier. A slot the caller leaves at zero is filled here. paymentType gets 4 or 2,
        // depending on h.c with the brand's ordinal. The title gets 32 or 16, depending on h.W.
        if ((changed & 6) == 0) {
            dirty = (h.c(paymentType.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= h.W(walletItemTitle) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        // Bit 4 of defaults marks modifier as omitted. Its slot is then set to 384, and the body
        // substitutes androidx.compose.ui.r.M0.
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= h.W(modifier) ? 256 : 128;
        }
        // 147 keeps bits 0, 1, 4 and 7. Example: paymentType 4, title 16 and a defaulted modifier
        // 384 give 404, which masks to 144 ≠ 146, so the body runs. Slots 2, 16 and 128 give 146,
        // so h.N() runs instead.
        if (h.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(222826293, dirty, -1,
                        "com.renmero.mobile.android.feature.wallet.ui.RemovePaymentMethodCard (RemovePaymentMethodCard.kt:28)");
            }
            // The content lambda is keyed -469000282, the same number that
            // RemovePaymentMethodCardContent passes to its t.m call.
            SaltBoxKt.SaltBox(a4.h(modifier, 0.0f, 1, null), false, false, null,
                    p.d(-469000282, true,
                    (kotlin.jvm.functions.Function3) (boxScope, contentComposer, contentChanged) -> RemovePaymentMethodCardContent(paymentType,
                    walletItemTitle, (androidx.compose.foundation.layout.y) boxScope,
                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), h, 54), h, 24576, 14);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            h.N();
        }
        // Copied into a final local because a Java lambda may capture only effectively final
        // variables, and modifier may have been reassigned above.
        androidx.compose.ui.r finalModifier = modifier;
        s4 l = h.l();
        if (l != null) {
            // The restart lambda ignores its own changed value. It sets bit 0 on the original
            // changed, passes that through w3.a, and supplies the same defaults.
            l.a((restartComposer, restartChanged) -> RemovePaymentMethodCard$lambda$0(paymentType, walletItemTitle,
                    finalModifier, changed, defaults, restartComposer, restartChanged));
        }
    }

    public static Unit RemovePaymentMethodCardContent(WalletDetails.Brand paymentType, String walletItemTitle,
            androidx.compose.foundation.layout.y boxScope, androidx.compose.runtime.r composer, int changed) {
        boxScope.getClass();
        // Mask 17 keeps bits 0 and 4. The body is skipped through composer.N() only when the
        // masked value is 16, that is bit 4 set and bit 0 clear.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-469000282, changed, -1,
                        "com.renmero.mobile.android.feature.wallet.ui.RemovePaymentMethodCard.<anonymous> (RemovePaymentMethodCard.kt:32)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r rowModifier = a4.h(modifierCompanion, 0.0f, 1, null);
            c.c_2 verticalAlignment = c.a_5.i();
            z0 measurePolicy = t3.b(k.a.j(), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            d painter = androidx.compose.ui.res.d.c(paymentType.getIconRes(), composer, 0);
            Integer labelRes = paymentType.getLabelRes();
            // When the brand has no label resource, ResourceIds.DEFAULT_PAYMENT_METHOD_LABEL
            // supplies the content description instead.
            String contentDescription = h.c(labelRes != null ? labelRes.intValue() : ResourceIds.DEFAULT_PAYMENT_METHOD_LABEL, composer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The icon size, and in the next call the item spacing, come from SaltTheme spacing
            // read with the composer.
            s1.c(painter, contentDescription, a4.q(modifierCompanion, theme.getSpacing(composer, 6).getIconSize()), null, null, 0.0f, null,
                    composer, d.g_3, 120);
            d4.a(a4.v(modifierCompanion, theme.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            sd.h(walletItemTitle, v6.a(modifierCompanion, "remove_payment_method_bottom_sheet_card_title"), 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getBody(), composer, 48, 0,
                    131068);
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit RemovePaymentMethodCard$lambda$0(WalletDetails.Brand paymentType, String walletItemTitle,
            androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        RemovePaymentMethodCard(paymentType, walletItemTitle, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
