/*
 * Describes one checkout group of a cart as decoded from a network response by
 * kotlinx.serialization, bundling its checkout, totals, summary, loyalty, item groups, slot and
 * delivery-progress data, each in its own DTO.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.time.ZonedDateTime

/**
 * orderEditChangesBy needs a ZonedDateTime serializer registered in the Json serializers module,
 * or serializing this class fails at runtime.
 */
@Serializable
data class CartCheckoutGroupDto(
    val checkout: LightCartCheckoutGroupDto,
    val totals: CartTotalsDto,
    val summary: OrderSummaryDto,
    val loyalty: LoyaltyDto?,
    val isCheckedOut: Boolean,
    @Contextual val orderEditChangesBy: ZonedDateTime?,
    val nextAvailableSlot: CartSlotDto?,
    val itemGroups: List<CartItemGroupDto>,
    val totalsWithSummaryGroups: List<CartTotalsWithSummaryGroupDto>?,
    val smallOrderChargeThresholds: List<SmallOrderChargeThresholdDto>?,
    val freeDeliveryProgress: FreeDeliveryProgressDto,
)
