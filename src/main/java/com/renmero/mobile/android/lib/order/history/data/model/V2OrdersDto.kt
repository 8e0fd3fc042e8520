/*
 * Serializable order list response whose tax summary falls back to null when the JSON leaves it
 * out.
 */
package com.renmero.mobile.android.lib.order.history.data.model

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto
import kotlinx.serialization.Serializable

@Serializable
data class V2OrdersDto(
    val totalPriceTaxation: TaxationDto? = null,
    val orders: List<OrderDto>,
)
