/*
 * Sorts each incoming map of per-day slot states into the days still processing and the days whose
 * slot columns have loaded, then emits that pair downstream. MappedSlotsFlow uses it to adapt each
 * upstream value.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy

import com.renmero.mobile.android.feature.slot.data.SlotState
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredSlotsCollector(
    private val downstream: FlowCollector<Pair<Set<LocalDate>, Map<LocalDate, List<SlotGridColumnViewState>>>>
) : FlowCollector<Map<LocalDate, SlotState>> {
    override suspend fun emit(value: Map<LocalDate, SlotState>) {
        // New collections are built on every emission, so nothing carries over from one upstream
        // value to the next.
        val processingPageDays: MutableSet<LocalDate> = mutableSetOf()
        val loadedPageDays: MutableMap<LocalDate, List<SlotGridColumnViewState>> = mutableMapOf()

        value.forEach { (date, state) ->
            when (state) {
                is SlotState.SlotsProcessing -> processingPageDays.add(date)
                is SlotState.SlotsLoaded -> loadedPageDays.put(date, state.slots)
                // Empty days go into neither collection, so downstream cannot tell them apart from
                // days missing from the input.
                SlotState.SlotsEmpty -> Unit
            }
        }
        return downstream.emit(processingPageDays to loadedPageDays)
    }
}
