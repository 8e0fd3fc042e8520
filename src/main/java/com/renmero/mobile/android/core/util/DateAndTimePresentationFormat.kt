/*
 * Describes date and time presentation: format patterns, separators and today/tomorrow labels. It
 * also declares functions that join already formatted pieces into day-and-time, span-with-date or
 * range strings, and one that returns the current time in a given zone.
 */
package com.renmero.mobile.android.core.util

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

interface DateAndTimePresentationFormat {
    val timeFormat: String
    val dayOfWeekFormat: String
    val dateFormat: String
    val timeSpanSeparator: String
    val dateSeparator: String
    val dayNameFormat: String
    val tomorrowLabel: String
    val todayLabel: String
    fun formatDayAndTime(timeFormatted: String, dateFormatted: String): String
    fun formatTimeSpanWithDate(timeSpanFormatted: String, dateFormatted: String): String
    fun formatTimeRange(startFormatted: CharSequence, endFormatted: CharSequence): String
    fun formatTimeRangeText(startFormatted: String, endFormatted: String): String
    fun getCurrentDateTime(dateTimeZone: DateTimeZone): DateTime
}
