/*
 * Builds a date label by trying several formatters in priority order and keeping the first one
 * that gives a non-null result. mapDateLabels returns lazy suppliers rather than strings, so a
 * formatter runs only if every earlier one returned null. Which suppliers are in the list depends
 * on where the date falls relative to the clock's today.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper

import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.time.TimeProvider
import java.time.LocalDate
import java.time.temporal.ChronoUnit

internal class DateLabelMapper @javax.inject.Inject constructor(
    private val yesterdayFormatter: DateLabelMapper2,
    private val todayFormatter: FormattedDateLabelMapper,
    private val thisWeekFormatter: SlotDateRangeMapper,
    private val weekdayFormatter: WindowDateRangeMapper,
    private val dateFormatter: DeliveryDateRangeMapper,
    private val clock: TimeProvider,
) {
    /**
     * Order of the result, with today from the clock: a past date gives [yesterday, weekday,
     * date]; today gives [today, thisWeek, weekday, date]; a date two days ahead gives [thisWeek,
     * weekday, date]; one ten days ahead gives [weekday, date].
     */
    fun mapDateLabels(date: LocalDate): List<() -> PrefixedCharSequence?> {
        val labels = mutableListOf<() -> PrefixedCharSequence?>()
        val today = clock.today()
        val isPast = date < today
        val isDateTheSame = today == date
        // Added for every past date, not only the day before today.
        if (isPast) labels.add { yesterdayFormatter.formatDateLabel(date) }
        if (isDateTheSame) labels.add { todayFormatter.formatDateWithPlaceholder(date) }
        // Past dates are excluded here, so a negative day count never passes the under-seven test;
        // today counts as 0 days and qualifies.
        if (!isPast && ChronoUnit.DAYS.between(today, date) < 7L) {
            labels.add { thisWeekFormatter.formatDateRange(date) }
        }
        labels.add { weekdayFormatter.formatDateRange(date) }
        labels.add { dateFormatter.formatDateRange(date) }
        return labels.toList()
    }

    /**
     * A null date gives null without reading the clock; otherwise suppliers run in list order
     * until one returns non-null.
     */
    fun mapDateLabel(date: LocalDate?): PrefixedCharSequence? = date?.let { mapDateLabels(it).firstNonNull() }

    /**
     * The sequence is lazy, so suppliers after the first non-null result are never invoked; if all
     * return null the result is null.
     */
    private fun List<() -> PrefixedCharSequence?>.firstNonNull(): PrefixedCharSequence? =
        asSequence()
            .mapNotNull { it() }
            .firstOrNull()
}
