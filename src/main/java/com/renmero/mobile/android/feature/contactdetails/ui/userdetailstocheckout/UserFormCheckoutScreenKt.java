/*
 * Composable that shows the checkout variant of the dynamic form by handing its arguments to
 * DynamicFormHost.FormHost with FormNavigation.CheckoutNavigation. The caller's changed flags are
 * merged with per-argument checks into dirty. dirty decides whether the body runs and is remapped
 * into FormHost's own flag layout. A lambda registered afterwards reruns this function with the
 * same arguments and with bit 0 of changed set.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.feature.contactdetails.domain.model.FormNavigation;
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.DynamicFormHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class UserFormCheckoutScreenKt {
    public static final void UserFormCheckoutScreen(final String screenTag, final boolean enabled, final Function0 onFormFinished, final Function0 onNavigateBack, r parentComposer, final int changed) {
        // Bits recording which parameters changed since the last composition.
        int dirty;
        r composer = parentComposer.h(587148489);
        // Each argument owns a three-bit slot: screenTag 14, enabled 112, onFormFinished 896,
        // onNavigateBack 7168; when the caller leaves a slot at 0, it is filled with its higher or
        // lower bit depending on the composer call's result.
        if ((changed & 6) == 0) {
            dirty = (composer.W(screenTag) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.a(enabled) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.G(onFormFinished) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.G(onNavigateBack) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 and the lowest bit of each slot, and 1170 means all four slots hold
        // their low value with bit 0 clear; for example dirty 2|16|128|1024 takes the else branch
        // instead of calling FormHost.
        if (composer.r((dirty & 1171) != 1170, dirty & 1)) {
            if (t.j()) {
                t.m(587148489, dirty, -1, "com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout.UserFormCheckoutScreen (UserFormCheckoutScreen.kt:14)");
            }
            // Slots move to FormHost's parameter positions: screenTag shifted by 3 into 112,
            // onFormFinished by 3 into 7168, enabled by 9 into 57344, onNavigateBack by 6 into
            // 458752; 390 fills the slots of the fixed false and CheckoutNavigation arguments, and
            // 960 sets bits 6 to 9, the positions of the four trailing nulls.
            DynamicFormHost.FormHost(false, screenTag, FormNavigation.CheckoutNavigation.INSTANCE, onFormFinished, enabled, onNavigateBack, null, null, null, null, composer, ((dirty << 3) & 112) | 390 | ((dirty << 3) & 7168) | ((dirty << 9) & 57344) | ((dirty << 6) & 458752), 960);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((restartComposer, restartChanged) -> UserFormCheckoutScreen$lambda$0(screenTag, enabled, onFormFinished, onNavigateBack, changed, restartComposer, restartChanged));
        }
    }

    // Entry point used when the screen is recomposed.
    public static Unit UserFormCheckoutScreen$lambda$0(String screenTag, boolean enabled, Function0 onFormFinished, Function0 onNavigateBack, int changed, r composer, int restartChanged) {
        UserFormCheckoutScreen(screenTag, enabled, onFormFinished, onNavigateBack, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
