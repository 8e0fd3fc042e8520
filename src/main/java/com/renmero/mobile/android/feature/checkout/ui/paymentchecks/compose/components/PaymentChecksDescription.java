/*
 * Shows the payment checks description. primaryText goes to sd.h with the theme's body style and
 * secondaryText with its secondary body style, each under a fixed tag, inside a parent node built
 * from the caller's modifier and tagged "payment_checks_description". The render method and its
 * restart target follow the same pattern as NotRedeemableCheck. Here there are three parameter
 * slots, and a defaults bit of 4 stands for the modifier. NotRedeemableContent calls it with
 * defaults 4 and a null modifier.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.components;

import androidx.compose.foundation.layout.a4;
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
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PaymentChecksDescription {

    public static final void renderPaymentChecksDescription(String primaryText, String secondaryText, r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(828118903);
        // The slots are 6 for primaryText, 48 for secondaryText and 384 for modifier. A zero slot
        // takes the higher value (4, 32, 256) when composer.W returns true and the lower value (2,
        // 16, 128) otherwise.
        if ((changed & 6) == 0) {
            dirty = (composer.W(primaryText) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.W(secondaryText) ? 32 : 16;
        }
        // Bit 4 of the defaults mask means the caller left the modifier out
        int modifierDefault = defaults & 4;
        r currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier fills its slot with 384, so no W call is made for it.
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // 147 keeps bit 0 and each slot's lower bit, and the masked value equals 146 only when the
        // three slots took 2, 16 and 128 and bit 0 is clear. For example, changed 0 with W true
        // only for primaryText gives dirty 4|16|128 = 148, and 148 & 147 = 144, so the first
        // argument is true.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                // Because the replacement happens in this branch, the null passed by
                // NotRedeemableContent is never used for layout when the defaults bit is set.
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(828118903, dirty, -1, "com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.components.PaymentChecksDescription (PaymentCheckDescription.kt:22)");
            }
            // Unlike the check row, this tag does not depend on any argument, so every instance
            // carries the same tag.
            r taggedModifier = v6.a(a4.h(currentModifier, 0.0f, 1, null), "payment_checks_description");
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int keyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, taggedModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, keyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materialized, nodeFactory.n());
            k0 columnScope = k0.a_5;
            r.a companion = r.M0;
            // primaryText already sits in the first slot, so dirty & 14 passes its bits as they
            // are, and 48 fills the second slot. For example, dirty 148 gives 4 | 48 = 52.
            sd.h(primaryText, v6.a(a4.h(companion, 0.0f, 1, null), "payment_checks_description_primary_text"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBodyStyle(), composer, (dirty & 14) | 48, 0, 131068);
            // secondaryText sits one slot higher, so its bits are shifted by 3 first. A dirty
            // value containing 32 yields 4 | 48 = 52.
            sd.h(secondaryText, v6.a(a4.h(companion, 0.0f, 1, null), "payment_checks_description_secondary_text"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getSecondaryBodyStyle(), composer, ((dirty >> 3) & 14) | 48, 0, 131068);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            // As in the check row, defaults travel unchanged into the lambda, so a restart that
            // was handed the raw modifier still applies the default.
            scope.a((nextComposer, ignoredChanged) -> PaymentChecksDescription(primaryText, secondaryText, finalModifier, changed, defaults, nextComposer, ignoredChanged));
        }
    }

    // Restart entry point used by the recompose scope
    public static Unit PaymentChecksDescription(String primaryText, String secondaryText, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        // Bit 0 is forced on in the reused changed flags before they go to w3.a.
        renderPaymentChecksDescription(primaryText, secondaryText, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
