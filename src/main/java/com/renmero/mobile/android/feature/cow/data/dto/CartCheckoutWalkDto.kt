/*
 * Serializable checkout-walk response that nests the active group DTO and reuses shared cart
 * totals, order summary, pricing notification and small-order charge DTOs from other modules.
 */
package com.renmero.mobile.android.feature.cow.data.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartTotalsDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartTotalsWithSummaryGroupDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.PricingNotificationDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.SmallOrderChargeThresholdDto
import kotlinx.serialization.Serializable

/**
 * Only loyalty has a default, so only it may be left out of the input; the other nullable fields
 * still need an explicit value unless the decoder is configured otherwise.
 */
@Serializable
data class CartCheckoutWalkDto(
    val activeCheckoutGroup: CartCheckoutWalkActiveGroupDto,
    val totals: CartTotalsDto,
    val summary: OrderSummaryDto,
    val totalsWithSummaryGroups: List<CartTotalsWithSummaryGroupDto>?,
    val smallOrderChargeThresholds: List<SmallOrderChargeThresholdDto>?,
    val socLearnMoreFaqUrl: String?,
    val pricingNotifications: List<PricingNotificationDto>?,
    val loyalty: LoyaltyDto? = null,
)
