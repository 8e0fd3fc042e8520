/*
 * Draws a warning banner whose text comes from ResourceIds.paymentPendingConfirmationAlertText;
 * multiPaymentContent places it below the payment items when its flag is true.
 * paymentPendingConfirmationAlert draws the banner and registers a lambda that calls
 * paymentPendingConfirmationAlertRecompose. That helper calls it again with the same modifier,
 * changed and defaults.
 */
package com.renmero.mobile.android.lib.payment.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;

import kotlin.Unit;

public abstract class PaymentPendingConfirmationAlertKt {
    public static Unit paymentPendingConfirmationAlertRecompose(r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        paymentPendingConfirmationAlert(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void paymentPendingConfirmationAlert(r modifier, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        androidx.compose.runtime.r restartComposer = composer.h(427491734);
        // defaults bit 1 marks modifier as defaulted: dirty gets 6 in its slot, and modifier is
        // replaced by r.M0 before drawing. multiPaymentContent passes defaults 0, so its own
        // modifier is used.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(427491734, dirty, -1,
                        "com.renmero.mobile.android.lib.payment.ui.PaymentPendingConfirmationAlert (PaymentPendingConfirmationAlert.kt:19)");
            }
            // The caller's modifier is extended by a4.h and then given the string
            // "order_confirmation_payment_pending_confirmation_alert" through v6.a.
            r alertModifier = v6.a(a4.h(modifier, 0.0F, 1, null),
                    "order_confirmation_payment_pending_confirmation_alert");
            // The banner is always AlertBannerType.Warning, with a new AlertBannerState.Visible
            // built on each pass that draws it.
            SaltAlertBanner.AlertBannerContent(
                    androidx.compose.ui.res.h.c(ResourceIds.paymentPendingConfirmationAlertText, restartComposer, 0),
                    alertModifier, AlertBannerType.Warning, new AlertBannerState.Visible(false, null, 2, null),
                    restartComposer, AlertBannerState.Visible.$stable << 9 | 0x180, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            r finalModifier = modifier;
            updateScope.a((nextComposer, force) -> paymentPendingConfirmationAlertRecompose(finalModifier, changed,
                    defaults, nextComposer, force));
        }
    }
}
