package com.renmero.mobile.android.lib.slot.analytics

import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.service.analytics.Event
import java.util.UUID

/**
 * Builds the slot page's analytics events: the impression of an on-demand slot at its position, and
 * the date arrow taps.
 */
interface SlotsPageEventMapper {

    fun buildOnDemandSlotEvent(slot: PricedSlot.OnDemand, index: Int): Any

    fun buildSlotsArrowEvent(pageViewId: UUID, isNext: Boolean): Event?
}
