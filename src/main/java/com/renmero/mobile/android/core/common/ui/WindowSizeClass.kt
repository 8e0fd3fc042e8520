package com.renmero.mobile.android.core.common.ui

/** The size classes of a window's width and height. */
data class WindowSizeClass(
    val widthSizeClass: ScaffoldInnerPadding,
    val heightSizeClass: ScaffoldInnerPadding,
) {
    /** The width class, which decides the layout and the image sizes. */
    val scaffoldInnerPadding: ScaffoldInnerPadding get() = widthSizeClass

    /** The width class, which decides the layout and the image sizes. */
    val windowSize: ScaffoldInnerPadding get() = widthSizeClass
}
