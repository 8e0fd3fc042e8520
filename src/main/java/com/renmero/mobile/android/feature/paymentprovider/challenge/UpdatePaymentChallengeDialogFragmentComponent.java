package com.renmero.mobile.android.feature.paymentprovider.challenge;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface UpdatePaymentChallengeDialogFragmentComponent {
    /**
     * Hilt_UpdatePaymentChallengeDialogFragment casts generatedComponent() to this type to inject, so the
     * component must implement it.
     */
    void inject(UpdatePaymentChallengeDialogFragment updatePaymentChallengeDialogFragment);
}
