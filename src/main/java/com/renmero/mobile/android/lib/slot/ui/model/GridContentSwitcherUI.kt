package com.renmero.mobile.android.lib.slot.ui.model

/**
 * The switch above the standard grid between all slots and saver slots.
 */
data class GridContentSwitcherUI(val isSaverSlotSelected: Boolean) {

    fun withSaverSlot(isSaverSlotSelected: Boolean) = copy(isSaverSlotSelected = isSaverSlotSelected)
}
