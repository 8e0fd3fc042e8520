/*
 * Shows the payment confirmation error state by passing the modifier, title, retry label and
 * onRetryClick to EmptyOrErrorScreen. Bit 2 of defaults marks modifier as not supplied, and the
 * function calls itself again through the registered lambda.
 */
package com.renmero.mobile.android.feature.updatepayment.ui.components;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class PaymentConfirmationErrorKt {

    public static final void paymentConfirmationError(final String title, final Function0 onRetryClick, r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int $dirty = changed;
        androidx.compose.runtime.r $composer = parentComposer.h(1325891085);
        if ((changed & 6) == 0) {
            $dirty = ($composer.W(title) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= $composer.G(onRetryClick) ? 32 : 16;
        }
        // 4 is bit 2, the third parameter. 384 (3 << 7) then fills modifier's slot, so it is not
        // examined.
        int modifierDefault = defaults & 4;
        r modifier2;
        if (modifierDefault != 0) {
            $dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.W(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // 147 = 1 + 2 + 16 + 128 and 146 drops bit 0. The screen is skipped only when the title,
        // onRetryClick and modifier slots hold 2, 16 and 128.
        if ($composer.r(($dirty & 147) != 146, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1325891085, $dirty, -1, "com.renmero.mobile.android.feature.updatepayment.ui.components.PaymentConfirmationError (PaymentConfirmationError.kt:18)");
            }
            // ($dirty << 3) & 112 moves title's slot to bits 4-6 (argument 1). ($dirty << 21) &
            // 0xe000000 moves onRetryClick from bits 4-6 to bits 25-27 (argument 8). 700 sets bits
            // 2, 3, 4, 5, 7 and 9, exactly the arguments left as null or 0L.
            EmptyOrErrorScreenKt.EmptyOrErrorScreen(v6.a(modifier2, "payment_confirmation_error"), title, null, 0L, null, null, h.c(ResourceIds.retry, $composer, 0), null, onRetryClick, null, $composer, ($dirty << 3) & 112 | ($dirty << 21) & 0xe000000, 700);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            $composer.N();
        }
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            final r restartModifier = modifier2;
            endRestartGroup.a(new Function2<androidx.compose.runtime.r, Integer, Unit>() {

                public final Unit invoke(androidx.compose.runtime.r composer, Integer force) {
                    // Calls again with the same title, callback, modifier and defaults, with bit 0
                    // of changed forced on.
                    PaymentConfirmationErrorKt.paymentConfirmationError(title, onRetryClick, restartModifier, composer, w3.a(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
