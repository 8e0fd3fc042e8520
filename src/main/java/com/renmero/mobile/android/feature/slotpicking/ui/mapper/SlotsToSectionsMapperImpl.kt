package com.renmero.mobile.android.feature.slotpicking.ui.mapper

import com.renmero.mobile.android.feature.carriers.domain.usecase.TimeOfDay
import com.renmero.mobile.android.feature.carriers.domain.usecase.TimeOfDayBands
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import org.joda.time.LocalTime

/**
 * Sorts the standard slots into the sections of the slot grid by the time of day they start: before
 * [sectionStartTime] in the morning, from [sectionEndTime] on in the evening, in between in the afternoon. The
 * sections come in time-of-day order; a section without a slot is left out.
 */
class SlotsToSectionsMapperImpl(
    private val sectionStartTime: LocalTime,
    private val sectionEndTime: LocalTime,
) {

    fun map(slots: List<PricedSlot.Standard>): Map<TimeOfDay, List<PricedSlot.Standard>> {
        val bySection = slots.groupBy { sectionOf(it) }
        return TimeOfDayBands.timeOfDayBands
            .mapNotNull { section -> bySection[section]?.let { section to it } }
            .toMap()
    }

    private fun sectionOf(slot: PricedSlot.Standard): TimeOfDay {
        val start = slot.timeWindow.startTime.let { LocalTime(it.hour, it.minute) }
        return when {
            start.isBefore(sectionStartTime) -> TimeOfDay.Morning
            !start.isBefore(sectionEndTime) -> TimeOfDay.Evening
            else -> TimeOfDay.Afternoon
        }
    }
}
