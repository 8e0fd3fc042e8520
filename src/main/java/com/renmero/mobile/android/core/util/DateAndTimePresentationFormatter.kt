package com.renmero.mobile.android.core.util

import java.time.temporal.TemporalAccessor
import org.joda.time.DateTime

/**
 * The date and time formatting that presentation mappers are given; [DateTimeFormatter2] is the
 * one implementation. [DateFormat], [HumanDisplay] and [UseTimezone] name the same choices as its
 * FormatStyle, TimeMode and RelativeOption.
 */
interface DateAndTimePresentationFormatter {

    enum class DateFormat {
        FUTURE_SHORT,
        FUTURE_LONG,
        PAST_SHORT,
        PAST_SHORT_NAMED_MONTH,
        PAST_LONG,
        MONTH_SHORT,
        DAY_OF_WEEK_DAY_MONTH,
        DAY_OF_WEEK_DAY,
    }

    enum class HumanDisplay { ABSOLUTE, RELATIVE, RELATIVE_IN_SAME_ZONE }

    enum class UseTimezone { DEVICE, DELIVERY, NO }

    /** The date alone, in [dateFormat]'s pattern or, when [humanDisplay] allows, as today/tomorrow. */
    fun format(
        dateTime: TemporalAccessor,
        dateFormat: DateFormat,
        humanDisplay: HumanDisplay,
        timezone: UseTimezone,
    ): String

    fun formatDate(date: TemporalAccessor, dateFormat: DateFormat): String

    /** The day (today/tomorrow or the short future date) with the time. */
    fun toTimePeriodPresentationDate(dateTime: DateTime, timezone: UseTimezone): String
}
