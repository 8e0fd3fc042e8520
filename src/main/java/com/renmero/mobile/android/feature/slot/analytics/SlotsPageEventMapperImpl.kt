package com.renmero.mobile.android.feature.slot.analytics

import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.lib.slot.analytics.SlotsPageEventMapper
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.service.analytics.Event
import java.util.UUID
import javax.inject.Inject

/**
 * The slot page's events (the tree's component builds it with no arguments): an on-demand slot seen at [index] is its
 * slot impression payload with the fields the built SlotAnalyticsEvents.buildSlotImpressionEvent gives a slot without
 * time window or delivery minutes (the slot reporter sends the collected payloads as one batch). The date arrows have
 * no event in the tree (no file names one), so they report nothing.
 */
class SlotsPageEventMapperImpl @Inject constructor() : SlotsPageEventMapper {

    override fun buildOnDemandSlotEvent(slot: PricedSlot.OnDemand, index: Int) = EventBatch.ImpressionPayload(
        EventBatch.ImpressionPayload.EntryType.SLOT_IMPRESSION,
        listOf(
            EntryField(EntryFieldKey.SLOT_IS_AVAILABLE, slot.isUnreserved.toString()),
            EntryField(EntryFieldKey.DELIVERY_PRICE_AMOUNT, slot.charge?.amount.toString()),
            EntryField(EntryFieldKey.DELIVERY_PRICE_CURRENCY, slot.charge?.currencyUnit.toString()),
            EntryField(EntryFieldKey.SLOT_TYPE, SlotType.ON_DEMAND.value),
            EntryField(EntryFieldKey.SLOT_SEQUENCE, index.toString()),
        ),
    )

    override fun buildSlotsArrowEvent(pageViewId: UUID, isNext: Boolean): Event? = null
}
