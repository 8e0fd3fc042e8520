/*
 * Serializable record joining one named order group's totals, its charges and an order summary.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ChargeDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto
import kotlinx.serialization.Serializable

/**
 * No field has a default, so each key must be present when decoding.
 */
@Serializable
data class OrderGroupTotalsWithSummaryDto(
    val groupName: String,
    val totals: OrderGroupTotalsDto,
    val charges: List<ChargeDto>,
    val orderSummary: OrderSummaryDto,
)
