/*
 * Shows the payment-pending notice as a column with three children. First comes a headline from
 * ResourceIds.paymentPendingTitle with an icon tinted by the theme's pending icon color, then a
 * gap sized by the theme's text spacing, then a body-style description from
 * ResourceIds.paymentPendingDescription. paymentPending handles its optional modifier the same way
 * OrderPlaced does and emits the column node on that modifier. It adds the three children in order
 * and registers restartPaymentPending for reruns. The two texts carry the tags
 * payment_pending_title and payment_pending_description.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.InlineIcon;
import com.renmero.mobile.android.core.ui.InlineIconTextKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PaymentPendingKt {
    // Runs the composable again with the same arguments when its scope is recomposed.
    public static Unit restartPaymentPending(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        paymentPending(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void paymentPending(r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty;
        r currentModifier;
        androidx.compose.runtime.r composer = parentComposer.h(1156362961);
        // When bit 1 of defaults is set, the modifier argument is ignored: dirty marks its slot
        // with 6, and r.M0 is used inside the body. For example, defaults 1 and changed 0 give
        // dirty 6, whose low bits are 2.
        int usesDefaultModifier = defaults & 1;
        if (usesDefaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = changed | (composer.W(currentModifier) ? 4 : 2);
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // The body runs when the modifier's low bits differ from 2 or bit 1 is set. Reruns add bit
        // 1 through w3.a(changed | 1), so they pass this check.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (usesDefaultModifier != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(1156362961, dirty, -1, "com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.PaymentPending (PaymentPending.kt:19)");
            }
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            // The caller's modifier, or r.M0 when defaulted, is materialized for the column node
            // only. The children below start from modifierCompanion, so the caller's modifier does
            // not reach them.
            r materializedModifier = androidx.compose.ui.m.h(composer, currentModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            // Emit the column's layout node.
            if (composer.k() == null) {
                m.d();
            }
            // composer.J() and composer.x() bracket the column. The title, gap and description
            // emitted between them are its children, in that order, so a new child must go before
            // composer.x().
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
            k0 columnScope = k0.a_5;
            r.a modifierCompanion = r.M0;
            r wrapTextModifier = ModifierExtensions.wrapTextModifier(v6.a(modifierCompanion, "payment_pending_title"), false, 1, null);
            String title = h.c(ResourceIds.paymentPendingTitle, composer, 0);
            InlineIcon icon = new InlineIcon(DrawableIds.paymentPendingIcon, 0L, v1.g(SaltTheme.INSTANCE.getColors(composer, 6).getPendingIconColor()), 2, null);
            InlineIconTextKt.InlineIconTextString(title, wrapTextModifier, null, androidx.compose.ui.text.j4.real(SaltTheme.INSTANCE.getTypography(composer, 6).getTitle()), 0, 0, icon, 0L, composer, 0, 180);
            // The gap between title and description comes from the theme's text spacing, so it
            // follows the theme rather than a fixed number.
            d4.a(a4.i(modifierCompanion, SaltTheme.INSTANCE.getSpacing(composer, 6).getTextSpacing()), composer, 0);
            // 48 marks the second slot, which holds the tagged modifier built only from constants.
            sd.h(h.c(ResourceIds.paymentPendingDescription, composer, 0), v6.a(modifierCompanion, "payment_pending_description"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 48, 0, 131068);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // currentModifier may have been reassigned to r.M0, so the lambda needs this final
            // copy. defaults still carries bit 1 into the rerun, where the swap repeats.
            r capturedModifier = currentModifier;
            scope.a((nextComposer, force) -> restartPaymentPending(capturedModifier, changed, defaults, nextComposer, force));
        }
    }
}
