/*
 * A collector that unpacks each (processing days, loaded slot columns) pair and hands both parts
 * to the view model twice, through forwardAdvisingUpdateLog and then forwardApplyAdvisedSlots,
 * awaiting each.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

internal class SlotsAndPagesCollector(private val viewModel: SlotBookingViewModel) :
    FlowCollector<Pair<Set<LocalDate>, Map<LocalDate, List<SlotGridColumnViewState>>>> {
    override suspend fun emit(value: Pair<Set<LocalDate>, Map<LocalDate, List<SlotGridColumnViewState>>>) {
        val (processingPageDays, loadedPageDays) = value
        viewModel.forwardAdvisingUpdateLog(processingPageDays, loadedPageDays)
        viewModel.forwardApplyAdvisedSlots(processingPageDays, loadedPageDays)
    }
}
