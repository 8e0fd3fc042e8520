package com.renmero.mobile.android.feature.paymentprovider.challenge;

public interface CheckoutChallengeDialogFragmentComponent {
    /**
     * Hilt_CheckoutChallengeDialogFragment casts generatedComponent() to this type to inject, so the component
     * must implement it.
     */
    void inject(CheckoutChallengeDialogFragment checkoutChallengeDialogFragment);
}
