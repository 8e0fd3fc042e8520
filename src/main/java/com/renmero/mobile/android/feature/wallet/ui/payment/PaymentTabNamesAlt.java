/*
 * Holds the same class-name string as PaymentTabNames, in its own public, non-final static field.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment;

public abstract class PaymentTabNamesAlt {

    public static String className =
        "com.renmero.mobile.android.feature.wallet.ui.payment.t";
}
