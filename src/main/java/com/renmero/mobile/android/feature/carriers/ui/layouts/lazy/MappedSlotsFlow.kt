/*
 * A cold flow that turns each upstream map of per-day slot states into a (processing days, loaded
 * slot columns) pair by wrapping every collector in FilteredSlotsCollector.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy

import com.renmero.mobile.android.feature.slot.data.SlotState
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedSlotsFlow(private val upstream: Flow<Map<LocalDate, SlotState>>) :
    Flow<Pair<Set<LocalDate>, Map<LocalDate, List<SlotGridColumnViewState>>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<Set<LocalDate>, Map<LocalDate, List<SlotGridColumnViewState>>>>
    ) {
        upstream.collect(FilteredSlotsCollector(collector))
    }
}
