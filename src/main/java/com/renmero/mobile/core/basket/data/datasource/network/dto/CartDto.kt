/*
 * Describes the serializable cart payload: products sorted into checkout groups or left
 * unassigned, plus region, delivery destination, order-edit flag, optional tax and pricing
 * notices, and promotions.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.RegionDto
import kotlinx.serialization.Serializable

/**
 * Under the default Json settings, nullable properties without defaults must still appear as keys.
 * Only pricingNotifications may be null as a whole; the other lists are always present, though
 * they may be empty.
 */
@Serializable
data class CartDto(
    val region: RegionDto,
    val deliveryDestinationId: String?,
    val isOrderEdit: Boolean,
    val checkoutGroups: List<CartCheckoutGroupDto>,
    val unassignedProducts: List<OrderProductDto>,
    val taxesNotIncludedMessage: String?,
    val socLearnMoreFaqUrl: String?,
    val pricingNotifications: List<PricingNotificationDto>?,
    val missedPromotions: List<PromotionDto>,
)
