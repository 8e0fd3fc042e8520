/*
 * Builds one log record as a string-keyed map that is serialized under the logData name. The map
 * is seeded with the message, the level, fixed platform and SDK values and a UTC timestamp taken
 * at construction, and callers can add extra fields through chained calls.
 */
package co.lorbemex.android.common.log

import co.lorbemex.android.commons.libs.uson.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class UjetLogEntity constructor(
    logLevel: String,
    message: String
) {
    @SerializedName("logData")
    private val logData: HashMap<String, Any?> = hashMapOf(
        "message" to message,
        "application" to "android",
        "orig_timestamp" to synchronized(timestampFormat) { timestampFormat.format(Date()) },
        "loglevel" to logLevel,
        "sdk_version" to "2.15.2"
    )

    fun withField(field: String, value: Any?): UjetLogEntity {
        // A null value is skipped, so an existing key keeps its value; a non-null value overwrites
        // any key, including the seeded ones.
        if (value != null) {
            logData[field] = value
        }

        return this
    }

    fun getLogData(): HashMap<String, Any?> {
        return logData
    }

    companion object {
        /**
         * SimpleDateFormat is not thread-safe, so each format call locks on this shared instance.
         */
        val timestampFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
    }
}
