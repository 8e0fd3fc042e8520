/*
 * Reacts to summary-step events. When an event still has unhandled content, the step is passed to
 * scrollToSummaryItem along with the list state, the step index and a snapshot of the summary
 * items.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.compose.foundation.lazy.y0
import androidx.compose.runtime.u5
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.SummaryStep
import kotlinx.coroutines.flow.FlowCollector

class PaymentSummaryCollector(
    private val listState: y0,
    private val stepIndex: CheckoutStepIndex,
    private val summaryItems: u5,
) : FlowCollector<EventState<SummaryStep>> {

    override suspend fun emit(value: EventState<SummaryStep>) {
        // A null content leaves the event without any effect.
        value.contentIfNotHandled?.let { step ->
            scrollToSummaryItem(snapshotSummaryItems(summaryItems), listState, step, stepIndex)
        }
    }
}
