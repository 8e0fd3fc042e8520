package com.renmero.mobile.android.lib.config.model

/**
 * The configured clock format; DEFAULT follows the device setting.
 */
enum class TimeFormat {
    TWELVE_HOUR,
    TWENTY_FOUR_HOUR,
    DEFAULT,
    ;

    companion object {
        // The configured text names a constant (any letter case); anything else follows the device.
        fun from(value: String): TimeFormat = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: DEFAULT
    }
}
