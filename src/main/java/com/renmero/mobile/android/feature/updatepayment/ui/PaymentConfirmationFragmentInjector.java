/*
 * Hilt entry point in the fragment component. Hilt_PaymentConfirmationFragment casts its generated
 * component to this type and calls inject with itself.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface PaymentConfirmationFragmentInjector {
    void inject(PaymentConfirmationFragment paymentConfirmationFragment);
}
