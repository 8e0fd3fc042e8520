package com.renmero.mobile.android.feature.updatepayment.ui;

/**
 * Hilt_PaymentConfirmationFragment casts its generated component to this in order to inject the
 * fragment.
 */
public interface PaymentConfirmationFragmentInjector {
    void inject(PaymentConfirmationFragment paymentConfirmationFragment);
}
