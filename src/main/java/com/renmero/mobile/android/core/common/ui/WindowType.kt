package com.renmero.mobile.android.core.common.ui

/** The window size class the screen is laid out for. */
enum class WindowType {
    COMPACT,
    MEDIUM,
    EXPANDED,
}
