/*
 * Serializable result of an order edit; an absent status decodes as NO_ACTION, while
 * pricesPromosChanged and limitedItems are nullable.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EditOrderResponseDto(
    val status: EditOrderStatusDto = EditOrderStatusDto.NO_ACTION,
    val pricesPromosChanged: Boolean?,
    val limitedItems: List<CartUnavailableItemDto>?,
)
