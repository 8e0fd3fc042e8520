package com.renmero.mobile.android.lib.slot.ui.mapper

import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.model.OnDemandSlotsUI

/** Turns on-demand slots into the cards of the slot screen. */
interface OnDemandSlotsPresentationMapper {

    fun map(slots: List<PricedSlot.OnDemand>): OnDemandSlotsUI
}
