package com.renmero.mobile.android.lib.config.schema

/**
 * A setting that feature/config reads by its key: the key of the server/local config value and the
 * value used when the setting is absent. Written from its callers (ConfigRepository, ConfigMapper,
 * ConfigReader, TestConfigSource); the keys follow ConfigurationKey's naming.
 */
class ConfigSchema(val key: String, val defaultValue: Any?) {

    constructor(key: ConfigurationKey<*>) : this(key.name, key.defaultValue)

    companion object {
        val testProperty = ConfigSchema("TestProperty", null)

        // Delivery date/time formats (DeliveryDateTimeFormatConfig); no default pattern is known.
        val dateFormat = ConfigSchema("DateFormat", "")
        val dateAccessibilityFormat = ConfigSchema("DateAccessibilityFormat", "")
        val dateWithoutMonthFormat = ConfigSchema("DateWithoutMonthFormat", "")
        val datePastFormat = ConfigSchema("DatePastFormat", "")
        val datePastAccessibilityFormat = ConfigSchema("DatePastAccessibilityFormat", "")
        val datePastWithoutMonthFormat = ConfigSchema("DatePastWithoutMonthFormat", "")
        val datePastWithoutYearFormat = ConfigSchema("DatePastWithoutYearFormat", "")
        val time24hFormat = ConfigSchema("Time24hFormat", "")
        val time12hFormat = ConfigSchema("Time12hFormat", "")
        val time12hAmPmFormat = ConfigSchema("Time12hAmPmFormat", "")
        val zoneFormat = ConfigSchema("ZoneFormat", "")
        val zoneAccessibilityFormat = ConfigSchema("ZoneAccessibilityFormat", "")
        val timeFormat = ConfigSchema("TimeFormat", "")
        val fallbackTimeFormat = ConfigSchema("FallbackTimeFormat", "DEFAULT")
        val durationMinutesThreshold = ConfigSchema("DurationMinutesThreshold", 0)
    }
}
