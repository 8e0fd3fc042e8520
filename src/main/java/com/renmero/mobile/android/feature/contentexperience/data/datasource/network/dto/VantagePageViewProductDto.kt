/*
 * Describes one product by its retailer id, a float price, its basket quantity and an availability
 * flag, for serialization.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VantagePageViewProductDto(
    val retailerProductId: String,
    val price: Float,
    val quantityInBasket: Int,
    val available: Boolean,
)
