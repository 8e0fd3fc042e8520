/*
 * Wraps the ConfigRepository that readValue queries and parses configured times given as
 * comma-separated fields.
 */
package com.renmero.mobile.android.feature.config.data

import app.core.tk
import java.time.LocalTime

class ConfigProvider @javax.inject.Inject constructor(val config: ConfigRepository) {
    companion object {
        private val listSeparator = Regex(",")

        // Expects six comma-separated fields; hour and minute are the fourth and fifth.
        fun parseTime(str: String): LocalTime? {
            return str.split(listSeparator, limit = 0).let {
                if (it.size == 6) {
                    // For "a,b,c,14,30,f" this gives 14:30; a non-numeric field throws
                    // NumberFormatException, which readValue catches.
                    LocalTime.of(it[3].toInt(), it[4].toInt())
                } else {
                    tk.a("Invalid time format.")
                    null
                }
            }
        }
    }
}
