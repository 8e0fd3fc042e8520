/*
 * Constant check: isSupported returns true on every call and takes no input.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment;

public abstract class PaymentSupportedFlag {

    public static boolean isSupported() {
        return true;
    }
}
