/*
 * Runs the view model's loadPendingChecks as one suspend call, with no arguments.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

internal class SummaryReloadCoroutine(
    private val viewModel: CheckoutSummaryViewModel,
) {

    suspend operator fun invoke() = with(viewModel) {
        loadPendingChecks()
    }
}
