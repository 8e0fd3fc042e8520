/*
 * Supplies the locale-dependent pieces of date formatting: ICU best patterns for the requested
 * fields, relative-day labels and a date-time joiner. Every member is a getter or function that
 * reads resources.configuration anew, so nothing is cached and a locale change shows on the next
 * read.
 */
package com.renmero.mobile.android.core.util

import javax.inject.Inject

import android.content.res.Resources
import android.icu.text.DateTimePatternGenerator
import android.icu.text.DisplayContext
import android.icu.text.RelativeDateTimeFormatter
import com.renmero.mobile.android.core.util.time.TimeProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Locale

/**
 * [DateAndTimePresentationFormat] from the locale of the resources: the patterns are the locale's
 * best patterns (24-hour when the device uses it), the today/tomorrow labels and the date-time
 * joiner are the locale's own (ICU).
 */
class DateAndTimePresentationFormatResources @Inject constructor(
    private val resources: Resources,
    private val timeProvider: TimeProvider,
) : DateAndTimePresentationFormat {

    /**
     * The first entry of the configuration's locale list, read on every access.
     */
    private val locale: Locale get() = resources.configuration.locales[0]

    /**
     * The skeleton names fields and the generator orders them, e.g. dMMM in US English gives MMM
     * d.
     */
    private fun bestPattern(skeleton: String): String =
        DateTimePatternGenerator.getInstance(locale).getBestPattern(skeleton)

    /**
     * Formats the absolute unit DAY with THIS or NEXT to get the locale's word for today or
     * tomorrow, capitalised as at the start of a sentence.
     */
    private fun relativeDay(direction: RelativeDateTimeFormatter.Direction): String =
        RelativeDateTimeFormatter.getInstance(
            android.icu.util.ULocale.forLocale(locale), null,
            RelativeDateTimeFormatter.Style.LONG, DisplayContext.CAPITALIZATION_FOR_BEGINNING_OF_SENTENCE,
        ).format(direction, RelativeDateTimeFormatter.AbsoluteUnit.DAY)

    /**
     * Asks for Hm or hm according to the device's 24-hour setting.
     */
    override val timeFormat: String get() = bestPattern(if (timeProvider.is24HourFormat()) "Hm" else "hm")
    override val dayOfWeekFormat: String get() = bestPattern("EEE")
    override val dateFormat: String get() = bestPattern("dMMM")
    override val timeSpanSeparator: String get() = "\u2013"
    override val dateSeparator: String get() = ", "
    override val dayNameFormat: String get() = bestPattern("EEEE")
    override val tomorrowLabel: String get() = relativeDay(RelativeDateTimeFormatter.Direction.NEXT)
    override val todayLabel: String get() = relativeDay(RelativeDateTimeFormatter.Direction.THIS)

    /** The locale's date-time joiner ({1} the date, {0} the time). */
    private fun join(time: String, date: String): String =
        DateTimePatternGenerator.getInstance(locale).dateTimeFormat.replace("{1}", date).replace("{0}", time)
            .replace("'", "")

    /**
     * Fills {1} with the date and {0} with the time in the locale's date-time pattern, then
     * removes quote characters.
     */
    override fun formatDayAndTime(timeFormatted: String, dateFormatted: String): String = join(timeFormatted, dateFormatted)

    override fun formatTimeSpanWithDate(timeSpanFormatted: String, dateFormatted: String): String =
        join(timeSpanFormatted, dateFormatted)

    /**
     * Plain concatenation with the en dash, e.g. 10:00 and 11:30 give 10:00–11:30.
     */
    override fun formatTimeRange(startFormatted: CharSequence, endFormatted: CharSequence): String =
        "$startFormatted$timeSpanSeparator$endFormatted"

    override fun formatTimeRangeText(startFormatted: String, endFormatted: String): String =
        formatTimeRange(startFormatted, endFormatted)

    /**
     * The provider's current instant, expressed in the given zone.
     */
    override fun getCurrentDateTime(dateTimeZone: DateTimeZone): DateTime =
        DateTime(timeProvider.currentTimeMillis(), dateTimeZone)
}
