package com.renmero.mobile.android.lib.composablepage.domain.model

/**
 * The screen size a PageConfig is laid out for.
 */
enum class ConfigSize {
    MOBILE,
    TABLET,
}
