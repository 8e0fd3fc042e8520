package co.lorbemex.android.commons.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtil {
    /**
     * Server time format, always formatted in UTC
     */
    private val ujetDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)

    /**
     * Order matters: the first format that parses wins, and the server format is tried last.
     */
    private val dateFormats = arrayOf(
        SimpleDateFormat("y-M-d H:m Z", Locale.ENGLISH),
        SimpleDateFormat("y-M-d'T'H:m:s.S'Z'", Locale.ENGLISH),
        SimpleDateFormat("y-M-d'T'H:m:s'Z'", Locale.ENGLISH),
        ujetDateFormat
    )

    private fun tryParse(dateFormat: SimpleDateFormat, timeString: String?): Date? {
        return try {
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Null input returns null without parsing; any parse failure also gives null.
            dateFormat.parse(timeString ?: return null)
        } catch (e: Exception) {
            null
        }
    }

    /* Format to exact server format: always use English locale */
    fun getUjetServerFormat(time: Date?): String? {
        // Use UTC for the server time
        ujetDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return ujetDateFormat.format(time ?: return null)
    }

    /**
     * Tries each known format, all in Locale.ENGLISH, and returns the first successful result
     */
    fun parseTime(timeString: String?): Date? {
        // Every format is parsed even after a match; null when none succeed.
        return dateFormats.map { format ->
            tryParse(format, timeString)
        }.firstOrNull { it != null }
    }
}
