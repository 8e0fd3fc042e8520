/*
 * Date helpers for schedule labels. Parsing is passed to the commons TimeUtil. The rest counts
 * calendar days between two dates, maps a day count to a localized today, tomorrow or days label,
 * and formats clock times and durations. All calendar work uses the device's default time zone.
 */
package co.lorbemex.android.common.util

import android.content.Context

import androidx.fragment.app.FragmentActivity

import co.lorbemex.android.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.max

internal object TimeUtil {

    fun parseTime(time: String?): Date? {
        return co.lorbemex.android.commons.util.TimeUtil.parseTime(time)
    }

    /**
     * Both dates are cut to midnight, and start then moves forward one day at a time until it is
     * no longer before end. So 23:50 to 00:10 the next day counts 1, while the same or an earlier
     * day counts 0.
     */
    fun countDaysBetween(from: Date, to: Date?): Int {
        if (to == null) return 0

        var diff = 0

        // Calendar.getInstance().timeZone is the device's default zone.
        val utc = Calendar.getInstance().timeZone
        val start = Calendar.getInstance(utc)
        start.timeInMillis = from.time
        start[Calendar.HOUR_OF_DAY] = 0
        start[Calendar.MINUTE] = 0
        start[Calendar.SECOND] = 0
        start[Calendar.MILLISECOND] = 0

        val end = Calendar.getInstance(utc)
        end.timeInMillis = to.time
        end[Calendar.HOUR_OF_DAY] = 0
        end[Calendar.MINUTE] = 0
        end[Calendar.SECOND] = 0
        end[Calendar.MILLISECOND] = 0

        // The loop runs once per day, so its cost grows with the gap between the dates.
        while(start.before(end)) {
            start.add(Calendar.DAY_OF_MONTH, 1)
            diff++
        }

        return diff
    }

    /**
     * A negative count returns an empty string, and any count above 1 returns the same days string
     * without the number.
     */
    fun getRelativeDayLabel(context: Context, daysDiff: Int): String {
        return when {
            daysDiff == 0 ->
                context.resources.getString(R.string.ujet_time_today)

            daysDiff == 1 -> context.resources.getString(R.string.ujet_time_tomorrow)

            daysDiff > 1 -> context.resources.getString(R.string.ujet_time_days)

            else -> ""
        }
    }

    fun formatTime(from: Date, locale: Locale): String {
        val utc = Calendar.getInstance().timeZone
        // The pattern gives 12-hour time with a marker in the given locale, e.g. 15:18 becomes
        // "3:18 PM".
        val jlf = SimpleDateFormat("h:mm a", locale) // 3:18 PM

        jlf.timeZone = utc

        return jlf.format(from)
    }

    /**
     * Seconds are cut down to whole minutes. From 60 minutes on the value is shown in whole hours,
     * also cut down, e.g. 7199 s is 119 min, shown as 1 hour. Below that it is shown in minutes.
     */
    fun formatDuration(context: FragmentActivity, seconds: Int): String {
        val minutes = seconds / 60
        return when {
            minutes >= 60 -> {
                val hrs = minutes / 60
                if (hrs > 1) {
                    String.format(
                        Locale.US,
                        "%d %s",
                        hrs,
                        context.getString(R.string.ujet_time_hours)
                    )
                } else {
                    String.format(
                        Locale.US,
                        "%d %s",
                        hrs,
                        context.getString(R.string.ujet_time_hour)
                    )
                }
            }

            else -> {
                // Anything under a minute, including 0 or negative seconds, shows as 1 minute;
                // e.g. 150 s gives 2 minutes.
                val mins = max(1, minutes)
                if (mins > 1) {
                    String.format(
                        Locale.US,
                        "%d %s",
                        mins,
                        context.getString(R.string.ujet_time_minutes)
                    )
                } else {
                    String.format(
                        Locale.US,
                        "%d %s",
                        mins,
                        context.getString(R.string.ujet_time_minute)
                    )
                }
            }
        }
    }
}
