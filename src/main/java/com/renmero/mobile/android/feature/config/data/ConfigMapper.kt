/*
 * Builds the delivery date and time format settings from ConfigProvider values named by
 * ConfigSchema entries. Each text format pairs the configured pattern with the entry's default as
 * its fallback, and the hour format can fall back to a second entry. Every raw value goes through
 * readValue, which returns the entry default when a value is missing or fails to parse.
 */
package com.renmero.mobile.android.feature.config.data

import com.renmero.mobile.android.core.util.StringUtilsKt
import com.renmero.mobile.android.lib.config.model.DeliveryDateTimeFormatConfig
import com.renmero.mobile.android.lib.config.model.FormatPattern
import com.renmero.mobile.android.lib.config.model.TimeFormat
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import java.time.LocalTime
import timber.log.Timber

fun toConfigModel(config: ConfigProvider): DeliveryDateTimeFormatConfig =
    ConfigSchema.run {
        DeliveryDateTimeFormatConfig(
            date = readTextModel(config, dateFormat),
            dateAccessibility = readTextModel(config, dateAccessibilityFormat),
            dateWithoutMonth = readTextModel(config, dateWithoutMonthFormat),
            datePast = readTextModel(config, datePastFormat),
            datePastAccessibility = readTextModel(config, datePastAccessibilityFormat),
            datePastWithoutMonth = readTextModel(config, datePastWithoutMonthFormat),
            datePastWithoutYear = readTextModel(config, datePastWithoutYearFormat),
            time24h = readTextModel(config, time24hFormat),
            time12h = readTextModel(config, time12hFormat),
            time12hAmPm = readTextModel(config, time12hAmPmFormat),
            zone = readTextModel(config, zoneFormat),
            zoneAccessibility = readTextModel(config, zoneAccessibilityFormat),
            hourFormat = readStringModel(config),
            durationMinutesThreshold = config.readValue<Int>(durationMinutesThreshold),
        )
    }

fun readStringModel(config: ConfigProvider): TimeFormat =
    TimeFormat.from(
        config.readValue<String>(ConfigSchema.timeFormat)
            .ifEmpty { config.readValue<String>(ConfigSchema.fallbackTimeFormat) },
    )

fun readTextModel(config: ConfigProvider, entry: ConfigSchema): FormatPattern =
    FormatPattern(
        pattern = StringUtilsKt.unescapeNewlines(config.readValue<String>(entry)),
        fallbackPattern = entry.defaultValue as String,
    )

// Reads an entry as [T], falling back to its default when it is missing or cannot be parsed.
private inline fun <reified T> ConfigProvider.readValue(entry: ConfigSchema): T {
    val value = config.getSchemaValue(entry)
    return if (!value.isNullOrEmpty()) {
        try {
            when (T::class) {
                String::class -> value as T
                // For example, "15" gives 15, while "15m" throws NumberFormatException and yields
                // the default.
                Int::class -> value.toInt() as T
                Long::class -> value.toLong() as T
                // toBoolean never throws: "true" in any case gives true, and anything else, such
                // as "yes", gives false rather than the default.
                Boolean::class -> value.toBoolean() as T
                Double::class -> value.toDouble() as T
                LocalTime::class -> ConfigProvider.parseTime(value) as T
                else -> throw IllegalArgumentException("Unsupported type.")
            }
        } catch (e: Exception) {
            Timber.e("Error getting config value '$value' as '${T::class}': ${e.message}")
            entry.defaultValue as T
        }
    } else {
        entry.defaultValue as T
    }
}
