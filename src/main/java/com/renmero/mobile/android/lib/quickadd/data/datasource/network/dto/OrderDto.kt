/*
 * Serializable order record with a nested SlotDto and a nullable billing address id, decoded from
 * network responses.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class OrderDto(
    val orderId: String,
    val regionId: String,
    val isEditable: Boolean,
    val slot: SlotDto,
    val billingAddressId: String?,
)
