/*
 * Checks how the formatter words a moment against a clock frozen at 09:00 on 10 March 2026 in
 * London. Today and tomorrow become labels ahead of the time. Absolute mode or the NO option drops
 * them. The DEVICE option judges the day in the device zone, and a time range gets a label only
 * when one applies. The fakes fix every input, so each expected string follows from the patterns
 * in the format object.
 */
package com.renmero.mobile.android.core.util

import android.app.Application
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.DateTimeFormatter2.FormatStyle
import com.renmero.mobile.android.core.util.DateTimeFormatter2.RelativeOption
import com.renmero.mobile.android.core.util.DateTimeFormatter2.TimeMode
import com.renmero.mobile.android.core.util.time.TimeProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateTimeFormatter2Test {

    private val zone = ZoneId.of("Europe/London")
    /**
     * London is on GMT on this date, so device time equals UTC here, and hours set on this value
     * appear unchanged in the expected strings.
     */
    private val now = ZonedDateTime.of(2026, 3, 10, 9, 0, 0, 0, zone)

    /**
     * Every method answers from the fixed now, so today is 10 March whichever method the formatter
     * asks; systemZone gives London, the device zone the DEVICE test relies on.
     */
    private val time = object : TimeProvider {
        override fun currentTimeMillis() = now.toInstant().toEpochMilli()
        override fun today(): LocalDate = now.toLocalDate()
        override fun now(): ZonedDateTime = now
        override fun nowIn(zone: ZoneId): ZonedDateTime = now.withZoneSameInstant(zone)
        override fun nowWithOffset(): OffsetDateTime = now.toOffsetDateTime()
        override fun systemZone(): ZoneId = zone
        override fun is24HourFormat() = true
    }

    /**
     * Labels are upper case, and the joining functions put the date part before the time, which
     * fits expected strings such as "TODAY 14:30".
     */
    private val format = object : DateAndTimePresentationFormat {
        override val timeFormat = "HH:mm"
        override val dayOfWeekFormat = "EEE"
        override val dateFormat = "d MMM"
        override val timeSpanSeparator = "-"
        override val dateSeparator = ", "
        override val dayNameFormat = "EEEE"
        override val tomorrowLabel = "TOMORROW"
        override val todayLabel = "TODAY"
        override fun formatDayAndTime(timeFormatted: String, dateFormatted: String) = "$dateFormatted $timeFormatted"
        override fun formatTimeSpanWithDate(timeSpanFormatted: String, dateFormatted: String) = "$dateFormatted $timeSpanFormatted"
        override fun formatTimeRange(startFormatted: CharSequence, endFormatted: CharSequence) = "$startFormatted-$endFormatted"
        override fun formatTimeRangeText(startFormatted: String, endFormatted: String) = "$startFormatted-$endFormatted"
        // Returns epoch zero in the given zone, not the fixed clock.
        override fun getCurrentDateTime(dateTimeZone: DateTimeZone): DateTime = DateTime(0L, dateTimeZone)
    }

    /**
     * Built with the UK locale and a factory that pairs each written string with its pronounced
     * form unchanged.
     */
    private val formatter = DateTimeFormatter2(
        LocaleProvider { Locale.UK },
        format,
        time,
        object : AlternatePronunciationString.Factory {
            override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
        },
    )

    @Test
    fun relativeModeNamesTodayAndTomorrowWithTheTime() {
        // Called with only the moment, the formatter uses relative wording, and 14:30 later today
        // gets the today label.
        assertEquals("TODAY 14:30", formatter.formatDateTime(now.withHour(14).withMinute(30)))
        // Tomorrow at 08:00 keeps the minutes from now, which are zero.
        assertEquals("TOMORROW 08:00", formatter.formatRelativeTime(now.plusDays(1).withHour(8), RelativeOption.DEVICE))
    }

    @Test
    fun absoluteModeOrNoRelativeOptionGivesTheDate() {
        val today = now.withHour(14)
        // In absolute mode with the DEVICE option, the result contains neither the label nor the
        // hour-and-minute text.
        val absolute = formatter.formatDateTime(today, FormatStyle.FUTURE_SHORT, TimeMode.ABSOLUTE, RelativeOption.DEVICE)
        assertFalse(absolute.contains("TODAY"))
        assertFalse(absolute.contains("14:00"))
        // Relative mode with option NO gives no label either, so both the mode and the option must
        // allow one.
        assertFalse(formatter.format(today, FormatStyle.FUTURE_SHORT, TimeMode.RELATIVE, RelativeOption.NO).contains("TODAY"))
    }

    @Test
    fun deviceOptionJudgesTheDayInTheDeviceZone() {
        // 23:30 at UTC-5 on the 9th is 04:30 on the 10th in London: today on the device.
        val newYork = ZonedDateTime.of(2026, 3, 9, 23, 30, 0, 0, ZoneOffset.ofHours(-5))
        // The output 04:30 shows that the time is also rendered in London, not at the value's -5
        // offset.
        assertEquals("TODAY 04:30", formatter.formatDateTime(newYork, FormatStyle.FUTURE_SHORT, TimeMode.RELATIVE, RelativeOption.DEVICE))
        // With DELIVERY the same instant gets no today label; at its own offset it falls on 9
        // March.
        assertFalse(formatter.format(newYork, FormatStyle.FUTURE_SHORT, TimeMode.RELATIVE, RelativeOption.DELIVERY).contains("TODAY"))
        // isToday agrees with the DEVICE result.
        assertTrue(formatter.isToday(newYork))
    }

    @Test
    fun timeRangeIsPrefixedOnlyByARelativeDay() {
        val start = now.plusDays(1).withHour(10)
        // The output is the label, a space, then start and end joined by the format's hyphen.
        assertEquals("TOMORROW 10:00-11:00", formatter.formatTimeRange(start, start.plusHours(1)).toString())
        // With relativeDays set to NO, only the bare range is left.
        assertEquals("10:00-11:00", formatter.formatTimeRange(start, start.plusHours(1), relativeDays = RelativeOption.NO).toString())
    }
}
