/*
 * Standard-slot section data; defaults give an empty grid, zero maxSlots and both paging
 * directions disabled.
 */
package com.renmero.mobile.android.lib.slot.ui.model

data class StandardSlotsUI(
    val slotsGrid: SlotDayGrid = SlotDayGrid(listOf()),
    val maxSlots: Int = 0,
    val prevEnabled: Boolean = false,
    val nextEnabled: Boolean = false,
    val showTimeZoneAlert: Boolean = false,
    val gridContentSwitcherUI: GridContentSwitcherUI? = null,
)
