package com.renmero.mobile.android.core.common.domain.model

import com.renmero.mobile.android.core.util.time.TimeWindow

/**
 * Where and when a checked-out order is delivered or collected, as the order mappers build it
 * from a placed order or a checkout response. deliveryTime and deliveryMethod may be unknown.
 */
data class CheckedOutDeliveryDetails(
    val street: String,
    val name: String,
    val town: String,
    val instructions: CollectionInstructions?,
    val deliveryTime: TimeWindow?,
    val deliveryMethod: DeliveryMethod?,
    val slotType: SlotType,
)
