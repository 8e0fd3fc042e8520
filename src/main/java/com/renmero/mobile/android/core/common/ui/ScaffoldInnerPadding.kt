package com.renmero.mobile.android.core.common.ui

/** The size class of a window dimension, from the smallest to the largest screens. */
enum class ScaffoldInnerPadding {
    COMPACT,
    MEDIUM,
    EXPANDED,
    IMMENSE,
}
