/*
 * Serializable payload carrying required basket and destination ids, with nullable proposition and
 * shipping-group fields.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class BookSlotConfirmRequestDto(
    val draftBasketId: String,
    val originCartPropositionId: String?,
    val shippingGroupType: String?,
    val deliveryDestinationId: String,
)
