/*
 * Serializable network model of one ordered product's quantity breakdown and its substitute items.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * Every field is nullable with no default, so under default Json settings each key must appear,
 * though it may be null.
 */
@Serializable
data class OrderDetailsProductDto(
    val availableQuantity: Int?,
    val missingQuantity: Int?,
    val substitutedQuantity: Int?,
    val returnedQuantity: Int?,
    val substitutes: List<SubstitutedItemDto>?,
    val productInfo: OrderProductDto?,
)
