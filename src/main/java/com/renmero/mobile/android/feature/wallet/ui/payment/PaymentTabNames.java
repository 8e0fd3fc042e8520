/*
 * Holds a fully qualified class name in a public, non-final static field.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment;

public abstract class PaymentTabNames {

    public static String className =
        "com.renmero.mobile.android.feature.wallet.ui.payment.t";
}
