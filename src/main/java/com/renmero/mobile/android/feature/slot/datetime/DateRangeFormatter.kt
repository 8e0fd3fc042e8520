/*
 * Turns start and end times into PrefixedCharSequence text by handing them to DateTimeFormatter2
 * and passing its result through SlotTextCompat.toText. formatRange picks its styles from two
 * flags: past switches to the past named-month date style with absolute times, and delivery turns
 * on delivery relative-day wording plus a preposition. formatTimeRange places bare clock times
 * onto one fixed UTC date, so only the time of day differs between the two ends.
 */
package com.renmero.mobile.android.feature.slot.datetime

import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import javax.inject.Inject

internal class DateRangeFormatter @Inject constructor(private val formatter: DateTimeFormatter2) {

    fun formatRange(
        start: ZonedDateTime,
        end: ZonedDateTime,
        past: Boolean = false,
        delivery: Boolean = true
    ): PrefixedCharSequence = formatter.formatRange(
        startTime = start,
        endTime = end,
        dateFormatStyle = if (past) DateTimeFormatter2.FormatStyle.PAST_SHORT_NAMED_MONTH else DateTimeFormatter2.FormatStyle.FUTURE_SHORT,
        timeMode = if (past) DateTimeFormatter2.TimeMode.ABSOLUTE else DateTimeFormatter2.TimeMode.RELATIVE_IN_SAME_ZONE,
        relativeDays = if (delivery) DateTimeFormatter2.RelativeOption.DELIVERY else DateTimeFormatter2.RelativeOption.NO,
        preposition = delivery,
        isRangeAllDay = false
    ).let(SlotTextCompat::toText)

    fun formatTimeRange(start: LocalTime, end: LocalTime): PrefixedCharSequence =
        formatter.formatTimeRange(
            start = start.toEpochZoned(),
            end = end.toEpochZoned(),
            relativeDays = DateTimeFormatter2.RelativeOption.NO,
            preposition = false
        ).let(SlotTextCompat::toText)

    /**
     * Both ends get the same date and the UTC offset, so the range stays within one day and no
     * zone rules shift the clock time.
     */
    private fun LocalTime.toEpochZoned(): ZonedDateTime {
        return ZonedDateTime.of(epoch, this, ZoneOffset.UTC)
    }

    private companion object {
        /**
         * Any fixed date would do here; what matters is that both ends share it.
         */
        val epoch: LocalDate = LocalDate.of(1970, 1, 1)
    }
}
