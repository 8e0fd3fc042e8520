/*
 * Models the quick-add summary as a sealed set of states, so a `when` over it can be exhaustive:
 * data, data during an update, empty, a general error, or a missing billing address.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary

sealed class QuickAddSummaryState {
    data class Success(
        val data: QuickAddSummaryViewData,
    ) : QuickAddSummaryState()

    /**
     * Carries the same view data as Success, alongside a loading flag.
     */
    data class UpdateLoading(
        val data: QuickAddSummaryViewData,
    ) : QuickAddSummaryState()

    object Empty : QuickAddSummaryState()

    data class Error(
        val errorMessage: String,
        val errorDescription: String? = null,
        val retryEnabled: Boolean = false,
    ) : QuickAddSummaryState()

    data class BillingAddressMissing(
        val errorMessage: String,
        val errorDescription: String,
        val isLoading: Boolean,
    ) : QuickAddSummaryState()
}
