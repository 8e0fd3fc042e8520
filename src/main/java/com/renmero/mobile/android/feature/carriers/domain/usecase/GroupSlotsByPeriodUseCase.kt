/*
 * Buckets time windows into the given time-of-day groups, using the afternoon and evening start
 * times from ConfigModel. Each window goes to the first rule it matches: Collection saver windows
 * go to SaverSlots, and the rest go through the Morning, Afternoon and Evening checks against
 * those times. A window that matches no rule, or whose bucket is not among slotGroups, is dropped,
 * because the null-safe add does nothing.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import com.renmero.mobile.android.feature.slot.domain.model.TimeWindow
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.slot.domain.SlotDestination
import com.renmero.mobile.android.lib.slot.domain.SlotPriority

class GroupSlotsByPeriodUseCase(private val config: ConfigModel) {

    fun groupSlotsByPeriod(
        slotDestination: SlotDestination,
        slotGroups: List<TimeOfDay>,
        grouped: List<TimeWindow>,
    ): Map<TimeOfDay, MutableList<TimeWindow>> {
        // mutableMapOf keeps insertion order, so buckets come out in slotGroups order, and a group
        // listed twice collapses to one bucket.
        val result = slotGroups.associateWithTo(mutableMapOf()) { mutableListOf<TimeWindow>() }
        grouped.forEach { slot ->
            when {
                slotDestination == SlotDestination.Collection &&
                    slot.durationGroup == SlotPriority.Saver -> result[TimeOfDay.SaverSlots]?.add(slot)
                SlotTimeRules.startsBefore(slot, config.afternoonStart()) -> result[TimeOfDay.Morning]?.add(slot)
                SlotTimeRules.isWithinTimeWindow(slot, config.afternoonStart(), config.eveningStart()) -> result[TimeOfDay.Afternoon]?.add(slot)
                SlotTimeRules.endsAtOrAfter(slot, config.eveningStart()) -> result[TimeOfDay.Evening]?.add(slot)
            }
        }
        // Groups without any slot are left out
        return result.filterValues { it.isNotEmpty() }
    }
}
