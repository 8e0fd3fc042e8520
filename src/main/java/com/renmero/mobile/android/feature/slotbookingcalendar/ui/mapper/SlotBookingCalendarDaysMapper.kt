package com.renmero.mobile.android.feature.slotbookingcalendar.ui.mapper

import com.renmero.mobile.android.feature.slot.data.dto.SlotDto
import com.renmero.mobile.android.feature.slot.data.dto.SlotsSchemaResponse
import com.renmero.mobile.android.feature.slotbookingcalendar.ui.model.SlotBookingCalendarDays
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * Turns the slot grid of a delivery address into the calendar's days: the range runs from the first to the last day
 * the grid lists, a day in it without a slot that can be booked (available or already booked) is disabled, and the
 * calendar opens on the first day that has one.
 */
internal class SlotBookingCalendarDaysMapper @Inject constructor() {

    fun map(response: SlotsSchemaResponse): SlotBookingCalendarDays {
        val bookableByDay = response.carriers
            .flatMap { it.gridSlots }
            .groupBy({ it.day }, { it.slots })
            .mapValues { (_, slots) -> slots.flatten().any(SlotDto::hasAvailableAttributes) }
            .toSortedMap()
        val bookable = bookableByDay.filterValues { it }.keys
        val first = bookableByDay.keys.firstOrNull()
        val last = bookableByDay.keys.lastOrNull()
        val disabled = if (first == null || last == null) {
            emptyList()
        } else {
            generateSequence(first) { it.plusDays(1) }
                .takeWhile { !it.isAfter(last) }
                .filterNot { it in bookable }
                .toList()
        }
        return SlotBookingCalendarDays(
            currentDate = bookable.firstOrNull()?.toJodaDate(),
            minDate = first?.toJodaDate(),
            maxDate = last?.toJodaDate(),
            disabledDays = disabled.map { it.toJodaDate() },
            hasAvailableDays = bookable.isNotEmpty(),
        )
    }

    private fun java.time.LocalDate.toJodaDate(): LocalDate = LocalDate(year, monthValue, dayOfMonth)
}
