/*
 * Turns a comma-separated string into a Joda LocalTime, reading only two of its six fields.
 */
package com.renmero.mobile.android.lib.config.data

import org.joda.time.LocalTime
import javax.inject.Inject

internal class ConfigMapper @Inject constructor(
    val configRepo: ConfigRepo,
) {

    companion object {

        private val COMMA_REGEX = Regex(",")

        fun parseLocalTime(rawValue: String): LocalTime {
            val extractedValues = COMMA_REGEX.split(
                input = rawValue,
                limit = 0,
            )
            // Limit 0 keeps every field, so "0,0,0,14,30,0" splits into six parts and gives 14:30.
            // Any other count throws IllegalArgumentException, and a non-numeric hour or minute
            // throws NumberFormatException.
            val requiredValuesCount = 6
            require(extractedValues.size == requiredValuesCount) {
                "Invalid time format."
            }
            return LocalTime(
                extractedValues[3].toInt(), // hour
                extractedValues[4].toInt(), // minute
            )
        }
    }
}
