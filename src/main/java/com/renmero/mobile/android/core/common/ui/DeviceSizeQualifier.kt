package com.renmero.mobile.android.core.common.ui

object DeviceSizeQualifier {

    /** Compact when the window's width class is; its height does not count. */
    fun isCompact(windowSize: WindowSize): Boolean = windowSize.horizontal == WindowType.COMPACT
}
