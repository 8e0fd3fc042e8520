package com.renmero.mobile.android.core.util

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/** Formats the time zone offset of a time, as analytics report it: "+01:00", "-05:00", "+00:00" (never "Z"). */
class TimeFormatter @Inject constructor() {

    fun formatOffset(time: ZonedDateTime): String = OFFSET_FORMAT.format(time)

    private companion object {
        val OFFSET_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("xxx")
    }
}
