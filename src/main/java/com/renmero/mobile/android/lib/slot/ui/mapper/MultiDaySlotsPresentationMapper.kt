package com.renmero.mobile.android.lib.slot.ui.mapper

import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.model.MultiDaySlotsUI

/** Turns multi-day slots into the cards of the slot screen. */
interface MultiDaySlotsPresentationMapper {

    fun map(slots: List<PricedSlot.Standard>): MultiDaySlotsUI
}
