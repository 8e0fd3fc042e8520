package com.renmero.mobile.android.lib.slot.ui.model

import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The slot booking screen's state updates: new standard slots keep the date arrows the screen already shows and end
 * the per-day loading; the saver-slot switch is set only where the grid has a switcher.
 */
class SlotViewStateRulesTest {

    @Test
    fun newStandardSlotsKeepTheCurrentDateArrows() {
        val state = MutableStateFlow(
            SlotViewState(isCollectingStandardSlotsPerDays = true, standardSlots = StandardSlotsUI(prevEnabled = true, nextEnabled = false)),
        )
        state.updateStandardSlotsState(true, StandardSlotsUI(maxSlots = 7, prevEnabled = false, nextEnabled = true))

        assertEquals(StandardSlotsUI(maxSlots = 7, prevEnabled = true, nextEnabled = false), state.value.standardSlots)
        assertFalse(state.value.isCollectingStandardSlotsPerDays)
        assertEquals(true, state.value.checkoutGroupsChanged)
    }

    @Test
    fun theSaverSlotSwitchIsSetOnlyWhereTheGridHasOne() {
        val withSwitcher = MutableStateFlow(SlotViewState(standardSlots = StandardSlotsUI(gridContentSwitcherUI = GridContentSwitcherUI(false))))
        withSwitcher.setSaverSlotSelected(true)
        assertEquals(GridContentSwitcherUI(true), withSwitcher.value.standardSlots.gridContentSwitcherUI)

        val without = MutableStateFlow(SlotViewState())
        without.setSaverSlotSelected(true)
        assertNull(without.value.standardSlots.gridContentSwitcherUI)
    }
}
