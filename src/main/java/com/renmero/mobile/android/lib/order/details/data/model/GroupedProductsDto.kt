/*
 * Serializable container splitting order-detail entries into products, substitutes, missings,
 * returns and a nullable at-risk list.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The grouping scheme is read from the JSON key "grouping".
 */
@Serializable
public data class GroupedProductsDto(
    val products: List<OrderDetailsDto>,
    val substitutes: List<OrderDetailsDto>,
    val missings: List<OrderDetailsDto>,
    val returns: List<OrderDetailsDto>,
    val productsAtRisk: List<OrderDetailsDto>?,
    @SerialName("grouping") val groupingScheme: List<GroupingItemDto>,
)
