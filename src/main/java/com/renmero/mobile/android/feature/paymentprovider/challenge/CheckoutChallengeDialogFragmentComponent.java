package com.renmero.mobile.android.feature.paymentprovider.challenge;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface CheckoutChallengeDialogFragmentComponent {
    /**
     * Hilt_CheckoutChallengeDialogFragment casts generatedComponent() to this type to inject, so the component
     * must implement it.
     */
    void inject(CheckoutChallengeDialogFragment checkoutChallengeDialogFragment);
}
