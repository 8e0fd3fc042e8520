package com.renmero.mobile.android.core.common.ui

/** The size classes of a window along each axis. */
data class WindowSize(
    val horizontal: WindowType,
    val vertical: WindowType,
)
