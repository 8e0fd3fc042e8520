package com.renmero.mobile.android.feature.slot.datetime

/**
 * Which of the config's date patterns SlotDateFormatter uses: the future ones (Standard,
 * WithoutMonth) share one accessibility pattern, the past ones share the other.
 */
internal enum class DateFormatKind {
    Standard,
    WithoutMonth,
    Past,
    PastWithoutMonth,
    PastWithoutYear
}
