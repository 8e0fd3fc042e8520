/*
 * Public, non-final static class-name string, identical to the value in PaymentFragmentNames.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment;

public abstract class PaymentSheetNames {

    public static String className = "com.renmero.mobile.android.feature.wallet.ui.payment.e0";
}
