/*
 * States the summary screen can be in: Success and UpdateLoading carry the same view data,
 * UpdateLoading being built by toUpdateLoadingState with the newly chosen order, while
 * BillingAddressMissing and Error carry only texts and flags.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary

sealed class SummaryViewState {

    object Empty : SummaryViewState()

    data class Success(
        val data: BulkQuickAddSummaryViewData,
    ) : SummaryViewState()

    data class UpdateLoading(
        val data: BulkQuickAddSummaryViewData,
    ) : SummaryViewState()

    data class BillingAddressMissing(
        val errorMessage: String,
        val errorDescription: String,
        val isLoading: Boolean
    ) : SummaryViewState()

    data class Error(
        val errorMessage: String,
        val errorDescription: String? = null,
        val retryEnabled: Boolean = false
    ) : SummaryViewState()
}
