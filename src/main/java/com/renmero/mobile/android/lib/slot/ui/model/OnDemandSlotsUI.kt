package com.renmero.mobile.android.lib.slot.ui.model

/**
 * The on-demand (24h) slots the slot screen lists, as range slot cards; empty until they load.
 */
data class OnDemandSlotsUI(
    val slots: List<RangeSlotUI> = emptyList(),
)
