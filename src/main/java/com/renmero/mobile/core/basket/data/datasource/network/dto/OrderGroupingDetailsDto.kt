/*
 * Serializable order grouping that holds the cart item groups alongside their group totals with
 * summaries, both as required lists.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class OrderGroupingDetailsDto(
    val itemGroups: List<SummaryCartItemGroupDto>,
    val totalsWithSummaryGroups: List<OrderGroupTotalsWithSummaryDto>,
)
