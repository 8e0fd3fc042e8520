/*
 * Holds one named group's totals, loyalty data and order summary, listed in
 * CartCheckoutGroupDto.totalsWithSummaryGroups.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDto
import kotlinx.serialization.Serializable

/**
 * groupName and summary must be non-null; totals and loyalty may be null.
 */
@Serializable
data class CartTotalsWithSummaryGroupDto(
    val groupName: String,
    val totals: CartTotalsDto?,
    val loyalty: LoyaltyDto?,
    val summary: OrderSummaryDto,
)
