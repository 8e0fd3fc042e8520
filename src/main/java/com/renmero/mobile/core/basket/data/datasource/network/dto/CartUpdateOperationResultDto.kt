/*
 * Holds the serialized result of a cart update, where only pricingNotifications is nullable.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class CartUpdateOperationResultDto(
    val limitedPromotionIds: List<String>,
    val itemGroups: List<CartItemGroupDtoV3>,
    val limitedItems: List<LimitedItemDto>,
    val pricingNotifications: List<PricingNotificationDto>?,
) {
    /**
     * One product whose update was limited, with its reason string.
     */
    @Serializable
    data class LimitedItemDto(
        val productId: String,
        val reason: String,
    )
}
