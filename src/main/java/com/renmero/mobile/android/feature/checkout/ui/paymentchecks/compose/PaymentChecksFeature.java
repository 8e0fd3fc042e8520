/*
 * A fixed switch: isEnabled returns true and checks no condition.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose;

public abstract class PaymentChecksFeature {
    public static boolean isEnabled() {
        return true;
    }
}
