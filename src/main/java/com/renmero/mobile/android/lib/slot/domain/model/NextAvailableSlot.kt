/*
 * Pairs a slot's details with the delivery address it applies to.
 */
package com.renmero.mobile.android.lib.slot.domain.model

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress

data class NextAvailableSlot(
    val slot: SlotDetails,
    val address: DeliveryAddress
)
