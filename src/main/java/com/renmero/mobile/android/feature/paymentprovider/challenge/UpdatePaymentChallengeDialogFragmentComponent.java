package com.renmero.mobile.android.feature.paymentprovider.challenge;

public interface UpdatePaymentChallengeDialogFragmentComponent {
    /**
     * Hilt_UpdatePaymentChallengeDialogFragment casts generatedComponent() to this type to inject, so the
     * component must implement it.
     */
    void inject(UpdatePaymentChallengeDialogFragment updatePaymentChallengeDialogFragment);
}
