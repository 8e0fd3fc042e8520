/*
 * Reacts to each Boolean emission by re-reading the view model's current screen state. When that
 * state is a summary whose data requires age verification, it writes back the summary with the
 * alcohol age flag applied. The emitted value itself is never read, so every emission only
 * triggers this check.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryViewData
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryStateKt.extractPendingData
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryStateKt.extractSuccessData
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryStateKt.mapData
import kotlinx.coroutines.flow.FlowCollector

private class SummaryStateCollector(
    private val viewModel: QuickAddViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Any screen state other than a summary ends the emission with no change.
        val currentState = viewModel.getViewStateFlow().value as? QuickAddScreenState.QuickAddScreenStateSummary ?: return
        // Success data is preferred and pending data is the fallback; if neither yields data,
        // nothing is set.
        val currentData: QuickAddSummaryViewData? =
            extractSuccessData(currentState.summaryState) ?: extractPendingData(currentState.summaryState)
        if (currentData?.requiresAgeVerification == true) {
            // applyAlcoholAgeFlag is called inside with(viewModel), so it resolves in the view
            // model's scope.
            viewModel.setSummaryViewState(
                mapData(currentState.summaryState) { summary -> with(viewModel) { summary.applyAlcoholAgeFlag() } }
            )
        }
    }
}
