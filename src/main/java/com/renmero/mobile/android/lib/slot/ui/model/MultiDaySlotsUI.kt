package com.renmero.mobile.android.lib.slot.ui.model

/**
 * The multi-day slots the slot screen lists, as range slot cards; empty until they load.
 */
data class MultiDaySlotsUI(
    val slots: List<RangeSlotUI> = emptyList(),
)
