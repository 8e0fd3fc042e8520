package com.renmero.mobile.android.lib.order.details.data.model

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderProductDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "grouping" fills groupingScheme; only productsAtRisk may be null.
 */
@Serializable
public data class GroupedProductsDto(
    val products: List<OrderProductDto>,
    val substitutes: List<OrderProductDto>,
    val missings: List<OrderProductDto>,
    val returns: List<OrderProductDto>,
    val productsAtRisk: List<OrderProductDto>?,
    @SerialName("grouping") val groupingScheme: List<GroupingItemDto>,
)
