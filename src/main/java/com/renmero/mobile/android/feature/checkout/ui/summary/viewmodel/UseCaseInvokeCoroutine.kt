package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

internal class UseCaseInvokeCoroutine(
    private val viewModel: CheckoutSummaryViewModel,
) {

    /**
     * Fetches the use case anew on each call, then calls clearCheckout on it.
     */
    suspend operator fun invoke() = viewModel.getTermsAndConditionsUseCase().clearCheckout()
}
