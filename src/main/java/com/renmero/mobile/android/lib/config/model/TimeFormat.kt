package com.renmero.mobile.android.lib.config.model

/**
 * The configured clock format; DEFAULT follows the device setting.
 */
enum class TimeFormat {
    TWELVE_HOUR,
    TWENTY_FOUR_HOUR,
    DEFAULT,
}
