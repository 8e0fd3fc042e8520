/*
 * Reports the payment confirmation feature as on: isEnabled has no condition and always returns
 * true.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

public abstract class PaymentConfirmationFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }
}
