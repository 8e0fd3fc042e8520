/*
 * Serializable request body that books a slot for a delivery destination, with optional external
 * address and shipping group type.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto
import kotlinx.serialization.Serializable

@Serializable
internal data class BookSlotRequestDto(
    val deliveryDestinationId: String,
    val slotId: String,
    val externalAddress: ExternalAddressDto?,
    val shippingGroupType: String?,
)
