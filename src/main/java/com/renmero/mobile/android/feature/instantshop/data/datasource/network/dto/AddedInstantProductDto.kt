/*
 * Pairs one retailer product id with its added quantity.
 */
package com.renmero.mobile.android.feature.instantshop.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddedInstantProductDto(val retailerProductId: String, val quantity: Int)
