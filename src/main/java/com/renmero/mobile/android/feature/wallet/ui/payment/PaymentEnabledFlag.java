/*
 * Constant check: isEnabled returns true on every call and takes no input.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment;

public abstract class PaymentEnabledFlag {

    public static boolean isEnabled() {
        return true;
    }
}
