/*
 * Each pure helper returns a changed copy of SlotViewState. Each MutableStateFlow wrapper applies
 * one helper to the current value and assigns the result, so collectors see the new state.
 */
package com.renmero.mobile.android.lib.slot.ui.model

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Takes the new slot data but keeps the current prevEnabled and nextEnabled, and ends the
 * collecting state.
 */
fun SlotViewState.updateStandardSlots(checkoutGroupsChanged: Boolean?, standardSlotsUi: StandardSlotsUI) = copy(
    isCollectingStandardSlotsPerDays = false,
    standardSlots = standardSlotsUi.copy(
        prevEnabled = standardSlots.prevEnabled,
        nextEnabled = standardSlots.nextEnabled,
    ),
    checkoutGroupsChanged = checkoutGroupsChanged,
)

fun MutableStateFlow<SlotViewState>.updateStandardSlotsState(checkoutGroupsChanged: Boolean?, standardSlotsUi: StandardSlotsUI) {
    value = value.updateStandardSlots(checkoutGroupsChanged, standardSlotsUi)
}

/**
 * If gridContentSwitcherUI is null it stays null, so the state is otherwise unchanged.
 */
fun SlotViewState.withSaverSlotSelected(isSaverSlotSelected: Boolean) = copy(
    standardSlots = standardSlots.copy(
        gridContentSwitcherUI = standardSlots.gridContentSwitcherUI?.withSaverSlot(isSaverSlotSelected),
    ),
)

fun MutableStateFlow<SlotViewState>.setSaverSlotSelected(isSaverSlotSelected: Boolean) {
    value = value.withSaverSlotSelected(isSaverSlotSelected)
}
