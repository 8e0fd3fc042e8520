package com.renmero.mobile.android.feature.slot.datetime

/**
 * A time range as two formatted ends, each carrying the AM/PM marker or not as TimeRangeFormatter
 * decided (for example "9:00" and "10:00 AM").
 */
internal data class FormattedTimeRange(
    val start: String,
    val end: String
)
