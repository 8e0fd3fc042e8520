package com.renmero.mobile.android.lib.config.model

/**
 * A configured date/time pattern with the default pattern to use when the configured one is invalid.
 */
data class FormatPattern(
    val pattern: String,
    val fallbackPattern: String,
)
