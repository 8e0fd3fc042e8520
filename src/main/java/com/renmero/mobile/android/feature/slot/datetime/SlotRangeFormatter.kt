/*
 * Turns delivery slots into text, either as calendar dates or as counts of days from now.
 * formatSlot and formatTimeSlot pick a branch from the DisplayMode: Fixed builds actual times and
 * goes to formatRange, and Relative converts them to whole days and goes to formatRelativeDays.
 * Both paths make the same four-way choice: a same-day slot today gives the default text, a
 * same-day slot tomorrow gives the empty text, a multi-day slot not starting today gives a range,
 * and anything else gives a single end value.
 */
package com.renmero.mobile.android.feature.slot.datetime

import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.TimeValue
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.lib.slot.datetime.DisplayMode as SlotRangeType
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject

internal class SlotRangeFormatter @Inject constructor(
    private val clock: TimeProvider,
    private val slotFormatter: SlotDateFormatter,
    private val messages: SlotTextProvider
) {
    fun formatTime(time: ZonedDateTime, withoutMonth: Boolean = false): PrefixedCharSequence {
        // Relative day names are always off here, so a date is printed even for today or tomorrow.
        return slotFormatter.formatDateTimeRange(time, false, if (withoutMonth) DateFormatKind.WithoutMonth else DateFormatKind.Standard)
    }

    fun formatRange(start: ZonedDateTime, end: ZonedDateTime): PrefixedCharSequence {
        // Dates are compared in each value's own zone, so two instants on the same calendar day in
        // different zones can still differ here.
        val sameDay = start.toLocalDate() == end.toLocalDate()
        val startToday = start.isToday()
        return when {
            sameDay && startToday -> messages.defaultText()
            sameDay && end.isTomorrow() -> messages.emptyText()
            // The month is left off the start only when both ends share year and month, which
            // avoids repeating it.
            !sameDay && !startToday -> messages.formatDateRange(formatTime(start, start.isSameMonth(end)), formatTime(end))
            else -> messages.formatSingleDate(formatTime(end))
        }
    }

    fun formatSlot(timeValue: TimeValue, rangeType: SlotRangeType): PrefixedCharSequence {
        // A missing slot length counts as zero minutes, which collapses the slot to a single point
        // in time.
        val slotMinutes = SlotTimeExtractor.extractValue(timeValue) ?: 0
        return when (rangeType) {
            SlotRangeType.Fixed -> {
                val start = clock.now().plusMinutes(timeValue.deliveryTimeInMinutes.toLong())
                formatRange(start, start.plusMinutes(slotMinutes.toLong()))
            }

            SlotRangeType.Relative -> {
                // The end sums the minutes before truncating: 1000 + 1000 minutes gives 1 day.
                val startDays = timeValue.deliveryTimeInMinutes.minutesToDays()
                formatRelativeDays(startDays, (timeValue.deliveryTimeInMinutes + slotMinutes).minutesToDays())
            }
        }
    }

    /**
     * For example, startDays 0 and endDays 2 are different days starting today, so the result is
     * the count text for 2, while 1 and 1 give the empty text.
     */
    private fun formatRelativeDays(startDays: Int, endDays: Int): PrefixedCharSequence {
        val sameDays = startDays == endDays
        return when {
            sameDays && endDays == 0 -> messages.defaultText()
            sameDays && endDays == 1 -> messages.emptyText()
            !sameDays && startDays != 0 -> messages.formatIntRange(startDays, endDays)
            else -> messages.formatCountText(endDays)
        }
    }

    fun formatTimeSlot(window: TimeWindow, rangeType: SlotRangeType): PrefixedCharSequence = when (rangeType) {
        SlotRangeType.Fixed -> formatRange(window.startTimeAlias, window.endTimeAlias)
        SlotRangeType.Relative -> formatRelativeDays(
            startDays = window.startTimeAlias.daysFromNow().coerceAtLeast(0),
            endDays = window.endTimeAlias.daysFromNow()
        )
    }

    private fun ZonedDateTime.isToday(): Boolean = toLocalDate() == getLocalDate()

    private fun ZonedDateTime.isTomorrow(): Boolean = toLocalDate() == getLocalDate().plusDays(1)

    private fun ZonedDateTime.getLocalDate(): LocalDate = clock.nowIn(zone).toLocalDate()

    private fun ZonedDateTime.isSameMonth(other: ZonedDateTime): Boolean = year == other.year && month == other.month

    /**
     * Duration.toDays truncates, so 1439 minutes gives 0 days.
     */
    private fun Int.minutesToDays(): Int = Duration.ofMinutes(toLong()).toDays().toInt()

    /**
     * This counts whole 24-hour periods between instants, not calendar days: 30 hours ahead gives
     * 1, and a past time gives a negative value.
     */
    private fun ZonedDateTime.daysFromNow(): Int = ChronoUnit.DAYS.between(clock.now().toInstant(), toInstant()).toInt()
}
