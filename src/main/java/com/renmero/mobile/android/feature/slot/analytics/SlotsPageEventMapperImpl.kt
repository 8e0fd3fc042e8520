package com.renmero.mobile.android.feature.slot.analytics

import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.lib.slot.analytics.SlotsPageEventMapper
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData
import com.renmero.mobile.android.service.analytics.Event
import java.util.UUID
import javax.inject.Inject

/**
 * The slot page's events through the built [SlotAnalyticsEvents]: an on-demand slot seen at [index] is its slot
 * impression payload (the slot reporter sends the collected payloads as one batch). The date arrows have no event in
 * the tree (no file names one), so they report nothing.
 */
class SlotsPageEventMapperImpl @Inject constructor(
    private val slotAnalyticsEvents: SlotAnalyticsEvents,
) : SlotsPageEventMapper {

    override fun buildOnDemandSlotEvent(slot: PricedSlot.OnDemand, index: Int): EventBatch.ImpressionPayload =
        slotAnalyticsEvents.buildSlotImpressionEvent(
            ImpressionSequenced(
                SlotImpressionData(
                    key = "od_${slot.slotReference.value}",
                    slotId = slot.slotReference.value,
                    isAvailable = slot.isUnreserved,
                    slotCharge = slot.charge,
                    slotType = SlotType.ON_DEMAND,
                ),
                index,
            ),
        )

    override fun buildSlotsArrowEvent(pageViewId: UUID, isNext: Boolean): Event? = null
}
