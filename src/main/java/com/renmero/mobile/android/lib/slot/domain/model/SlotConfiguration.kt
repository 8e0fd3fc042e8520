package com.renmero.mobile.android.lib.slot.domain.model

/**
 * The slot screen's display mode and the delivery channels it offers.
 */
data class SlotConfiguration(
    val slotDisplayMode: SlotDisplayMode,
    val channels: List<DeliveryChannelOverview>,
)
