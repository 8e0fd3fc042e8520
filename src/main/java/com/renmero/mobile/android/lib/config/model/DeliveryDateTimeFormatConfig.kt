/*
 * Groups the format patterns for rendering delivery dates, times and zones, with accessibility and
 * past-date variants, plus the hour format and a duration threshold in minutes.
 */
package com.renmero.mobile.android.lib.config.model

data class DeliveryDateTimeFormatConfig(
    val date: FormatPattern,
    val dateAccessibility: FormatPattern,
    val dateWithoutMonth: FormatPattern,
    val datePast: FormatPattern,
    val datePastAccessibility: FormatPattern,
    val datePastWithoutMonth: FormatPattern,
    val datePastWithoutYear: FormatPattern,
    val time24h: FormatPattern,
    val time12h: FormatPattern,
    val time12hAmPm: FormatPattern,
    val zone: FormatPattern,
    val zoneAccessibility: FormatPattern,
    val hourFormat: TimeFormat,
    val durationMinutesThreshold: Int
)
