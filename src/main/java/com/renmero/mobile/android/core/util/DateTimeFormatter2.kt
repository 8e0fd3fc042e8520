/*
 * Most paths lead to format: zoned turns the value into a ZonedDateTime, relativeDay may supply a
 * today or tomorrow label, and otherwise a pattern is built from the style's skeleton. Times go
 * through formatTime and timePattern, and timeSpan joins two of them. Joining a day with a time is
 * left to the injected presentation format. The interface overrides map their enums onto
 * FormatStyle, TimeMode and RelativeOption by name. The clock, today and the system zone all come
 * from the TimeProvider.
 */
package com.renmero.mobile.android.core.util

import android.content.res.Resources
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.time.TimeProvider
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale
import org.joda.time.DateTime

/**
 * Formats dates, times and time ranges for display. The format strings, today/tomorrow labels and
 * joiners come from [DateAndTimePresentationFormat]; the date patterns are the locale's best
 * pattern for each [FormatStyle]'s fields.
 *
 * [TimeMode] says how the day is shown: ABSOLUTE always gives the date (and [formatDateTime] then
 * gives the date alone), RELATIVE names today/tomorrow, RELATIVE_IN_SAME_ZONE names them only when
 * the value's zone has the device's current offset. [RelativeOption] says in which zone the day is
 * judged and shown: DEVICE converts to the device zone, DELIVERY keeps the value's own zone, NO
 * never names a relative day.
 */
class DateTimeFormatter2(
    private val localeProvider: LocaleProvider,
    private val dateAndTimePresentationFormatResources: DateAndTimePresentationFormat,
    private val time: TimeProvider,
    private val alternatePronunciationStringFactory: AlternatePronunciationString.Factory,
) : DateAndTimePresentationFormatter {

    /**
     * Each skeleton lists fields, not their order. FUTURE_SHORT and DAY_OF_WEEK_DAY_MONTH share a
     * skeleton and so give the same pattern. The names must match DateFormat's, because the
     * overrides call valueOf(name).
     */
    enum class FormatStyle(val skeleton: String) {
        FUTURE_SHORT("EEEdMMM"),
        FUTURE_LONG("EEEEdMMMM"),
        PAST_SHORT("dMMyyyy"),
        PAST_SHORT_NAMED_MONTH("dMMMyyyy"),
        PAST_LONG("dMMMMyyyy"),
        MONTH_SHORT("MMM"),
        DAY_OF_WEEK_DAY_MONTH("EEEdMMM"),
        DAY_OF_WEEK_DAY("EEEd"),
    }

    /**
     * The names must match HumanDisplay's, as RelativeOption's must match UseTimezone's, for the
     * same valueOf mapping.
     */
    enum class TimeMode { ABSOLUTE, RELATIVE, RELATIVE_IN_SAME_ZONE }

    enum class RelativeOption { DEVICE, DELIVERY, NO }

    /** The date alone, in [datePresentation]'s pattern or as today/tomorrow. */
    @JvmOverloads
    fun format(
        date: TemporalAccessor,
        datePresentation: FormatStyle = FormatStyle.FUTURE_SHORT,
        timePresentation: TimeMode = TimeMode.ABSOLUTE,
        relativeOption: RelativeOption = RelativeOption.DEVICE,
    ): String {
        // ZonedDateTime.from throws DateTimeException for a value without zone or offset, such as
        // a LocalDate.
        val zoned = zoned(date, relativeOption)
        // A null label means the pattern decides, e.g. with RELATIVE the device's today gives the
        // today label, and the day after tomorrow gives the pattern.
        return relativeDay(zoned, timePresentation, relativeOption) ?: datePattern(datePresentation).format(zoned)
    }

    /**
     * Gives the same result as format; only the parameter names differ.
     */
    @JvmOverloads
    fun formatDate(
        date: TemporalAccessor,
        style: FormatStyle = FormatStyle.FUTURE_SHORT,
        timeMode: TimeMode = TimeMode.ABSOLUTE,
        relativeDay: RelativeOption = RelativeOption.DEVICE,
    ): String = format(date, style, timeMode, relativeDay)

    /** The day followed by the time; with [TimeMode.ABSOLUTE] the date alone. */
    @JvmOverloads
    fun formatDateTime(
        time: TemporalAccessor,
        formatStyle: FormatStyle = FormatStyle.FUTURE_SHORT,
        timeMode: TimeMode = TimeMode.RELATIVE,
        style: RelativeOption = RelativeOption.DEVICE,
    ): String {
        // The day part already honours timeMode, so RELATIVE gives the label or the short date.
        val day = format(time, formatStyle, timeMode, style)
        // ABSOLUTE returns before any time is formatted, so no time is shown.
        if (timeMode == TimeMode.ABSOLUTE) return day
        // The time uses the same zone choice as the day, so both parts follow one clock.
        return dateAndTimePresentationFormatResources.formatDayAndTime(formatTime(time, style), day)
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name; each constant of the three
     * interface enums has a same-named counterpart here.
     */
    override fun format(
        dateTime: TemporalAccessor,
        dateFormat: DateAndTimePresentationFormatter.DateFormat,
        humanDisplay: DateAndTimePresentationFormatter.HumanDisplay,
        timezone: DateAndTimePresentationFormatter.UseTimezone,
    ): String = format(
        dateTime,
        FormatStyle.valueOf(dateFormat.name),
        TimeMode.valueOf(humanDisplay.name),
        RelativeOption.valueOf(timezone.name),
    )

    /**
     * Takes format's defaults ABSOLUTE and DEVICE, so the result is always the pattern and never a
     * label.
     */
    override fun formatDate(date: TemporalAccessor, dateFormat: DateAndTimePresentationFormatter.DateFormat): String =
        format(date, FormatStyle.valueOf(dateFormat.name))

    /**
     * Rebuilds the Joda value as a ZonedDateTime from its epoch millis and zone id, then shows the
     * day with the time in RELATIVE mode.
     */
    override fun toTimePeriodPresentationDate(
        dateTime: DateTime,
        timezone: DateAndTimePresentationFormatter.UseTimezone,
    ): String = formatRelativeTime(
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(dateTime.millis), ZoneId.of(dateTime.zone.id)),
        RelativeOption.valueOf(timezone.name),
    )

    /** Today/tomorrow or the short future date, with the time. */
    fun formatRelativeTime(time: TemporalAccessor, relativeOption: RelativeOption): String =
        formatDateTime(time, FormatStyle.FUTURE_SHORT, TimeMode.RELATIVE, relativeOption)

    /** The time of day; a value without a zone (LocalTime) is shown as it is. */
    @JvmOverloads
    fun formatTime(time: TemporalAccessor, relativeOption: RelativeOption = RelativeOption.DEVICE): String {
        // Values without an offset field, such as LocalTime or LocalDateTime, skip zoned, which
        // would throw on them.
        val value: TemporalAccessor = if (hasZone(time)) zoned(time, relativeOption) else time
        return timePattern().format(value)
    }

    /** The day (as [format] gives it) with the start-to-end times; an all-day range gives the day alone. */
    fun formatRange(
        startTime: TemporalAccessor,
        endTime: TemporalAccessor,
        dateFormatStyle: FormatStyle = FormatStyle.FUTURE_SHORT,
        timeMode: TimeMode = TimeMode.RELATIVE_IN_SAME_ZONE,
        relativeDays: RelativeOption = RelativeOption.DELIVERY,
        preposition: Boolean = true,
        isRangeAllDay: Boolean = false,
    ): CharSequence {
        // The written form uses the caller's style; the pronounced form always uses FUTURE_LONG,
        // with full weekday and month names.
        val written = format(startTime, dateFormatStyle, timeMode, relativeDays)
        val pronounced = format(startTime, FormatStyle.FUTURE_LONG, timeMode, relativeDays)
        // For an all-day range both forms carry the day alone, without times.
        if (isRangeAllDay) return alternatePronunciationStringFactory.create(written, pronounced)
        // One span serves both forms, so only the day part differs between what is shown and what
        // is spoken.
        val span = timeSpan(startTime, endTime, relativeDays)
        val format = dateAndTimePresentationFormatResources
        return alternatePronunciationStringFactory.create(
            format.formatTimeSpanWithDate(span, written),
            format.formatTimeSpanWithDate(span, pronounced),
        )
    }

    /** The start-to-end times, after today/tomorrow when that applies and [relativeDays] allows it. */
    @JvmOverloads
    fun formatTimeRange(
        start: TemporalAccessor,
        end: TemporalAccessor,
        dateFormatStyle: FormatStyle = FormatStyle.FUTURE_SHORT,
        timeMode: TimeMode = TimeMode.RELATIVE_IN_SAME_ZONE,
        relativeDays: RelativeOption = RelativeOption.DELIVERY,
        preposition: Boolean = true,
        isRangeAllDay: Boolean = false,
    ): CharSequence {
        // A value without an offset never gets a label. relativeDay also gives null outside today
        // and tomorrow, or when timeMode or relativeDays rules labels out.
        val day = if (hasZone(start)) relativeDay(zoned(start, relativeDays), timeMode, relativeDays) else null
        // For an all-day range, the label if there is one; otherwise the date pattern, with the
        // mode forced to ABSOLUTE.
        if (isRangeAllDay) return day ?: format(start, dateFormatStyle, TimeMode.ABSOLUTE, relativeDays)
        val span = timeSpan(start, end, relativeDays)
        // Unlike formatRange, no date is added when no label applies, e.g. a range three days away
        // gives only 10:00–11:00.
        return if (day == null) span else dateAndTimePresentationFormatResources.formatTimeSpanWithDate(span, day)
    }

    /**
     * long picks WIDE unit names over SHORT, e.g. 90 minutes gives 90 minutes rather than 90 min
     * in English.
     */
    fun formatDuration(resources: Resources, minutes: Int, long: Boolean): PrefixedCharSequence =
        duration(resources, minutes, if (long) MeasureFormat.FormatWidth.WIDE else MeasureFormat.FormatWidth.SHORT)

    /**
     * Runs one width narrower than formatDuration: SHORT when long, NARROW otherwise.
     */
    fun formatCompactDuration(resources: Resources, minutes: Int, long: Boolean): PrefixedCharSequence =
        duration(resources, minutes, if (long) MeasureFormat.FormatWidth.SHORT else MeasureFormat.FormatWidth.NARROW)

    /** Whether the value falls on the device's today. */
    fun isToday(date: TemporalAccessor): Boolean = deviceDate(date) == time.today()

    /**
     * Compares in the device zone: a zoned value is shifted there first, and a LocalDate is
     * compared as it is.
     */
    fun isTomorrow(date: TemporalAccessor): Boolean = deviceDate(date) == time.today().plusDays(1)

    /**
     * The locale comes from the given resources rather than from localeProvider.
     */
    private fun duration(resources: Resources, minutes: Int, width: MeasureFormat.FormatWidth): PrefixedCharSequence {
        val locale = resources.configuration.locales[0]
        val text = MeasureFormat.getInstance(locale, width).format(Measure(minutes, MeasureUnit.MINUTE))
        // The same text goes in as both the shown part and the value behind it, so unwrapping
        // gives the same string.
        return PrefixedCharSequence(text, text)
    }

    /**
     * Both ends go through formatTime with the same zone choice before the presentation format
     * joins them.
     */
    private fun timeSpan(start: TemporalAccessor, end: TemporalAccessor, relativeOption: RelativeOption): String =
        dateAndTimePresentationFormatResources.formatTimeRange(
            formatTime(start, relativeOption),
            formatTime(end, relativeOption),
        )

    private fun relativeDay(zoned: ZonedDateTime, timeMode: TimeMode, relativeOption: RelativeOption): String? {
        if (timeMode == TimeMode.ABSOLUTE || relativeOption == RelativeOption.NO) return null
        // now is taken in the value's own zone: the system zone after a DEVICE conversion, the
        // value's zone for DELIVERY.
        val now = time.nowIn(zoned.zone)
        // Compares only the current offsets, so a different zone that is at the device's offset at
        // this moment still passes.
        if (timeMode == TimeMode.RELATIVE_IN_SAME_ZONE && now.offset != time.nowIn(time.systemZone()).offset) return null
        val today = now.toLocalDate()
        // Only the calendar date counts, e.g. 23:59 today gives today, and 00:00 two days on gives
        // null.
        return when (zoned.toLocalDate()) {
            today -> dateAndTimePresentationFormatResources.todayLabel
            today.plusDays(1) -> dateAndTimePresentationFormatResources.tomorrowLabel
            else -> null
        }
    }

    private fun deviceDate(date: TemporalAccessor): LocalDate =
        if (hasZone(date)) zoned(date, RelativeOption.DEVICE).toLocalDate() else LocalDate.from(date)

    /**
     * Only DEVICE converts, keeping the instant and moving the wall time, e.g. 18:00Z with a
     * system zone of +02:00 becomes 20:00.
     */
    private fun zoned(date: TemporalAccessor, relativeOption: RelativeOption): ZonedDateTime {
        val zoned = ZonedDateTime.from(date)
        return if (relativeOption == RelativeOption.DEVICE) zoned.withZoneSameInstant(time.systemZone()) else zoned
    }

    /**
     * True for values that carry an offset, such as ZonedDateTime and OffsetDateTime; false for
     * LocalDate, LocalTime and LocalDateTime.
     */
    private fun hasZone(value: TemporalAccessor): Boolean =
        value.isSupported(java.time.temporal.ChronoField.OFFSET_SECONDS)

    private fun locale(): Locale = localeProvider.invoke()

    /**
     * Built anew on each call from the provider's locale, so a locale change applies on the next
     * call.
     */
    private fun datePattern(style: FormatStyle): DateTimeFormatter =
        DateTimeFormatter.ofPattern(android.text.format.DateFormat.getBestDateTimePattern(locale(), style.skeleton), locale())

    /**
     * The pattern string comes from the presentation format, while the locale from localeProvider
     * fills in symbols such as the AM/PM text.
     */
    private fun timePattern(): DateTimeFormatter =
        DateTimeFormatter.ofPattern(dateAndTimePresentationFormatResources.timeFormat, locale())

    companion object {
        @JvmField
        val STABILITY: Int = 0
    }
}
