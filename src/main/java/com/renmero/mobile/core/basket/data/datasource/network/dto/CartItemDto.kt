/*
 * Carries one serializable cart line: both product ids, the quantity and an optional quantity
 * restriction group.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.QuantityRestrictionGroupDto
import kotlinx.serialization.Serializable

@Serializable
data class CartItemDto(
    val productId: String,
    val retailerProductId: String,
    val quantity: Int,
    val quantityRestrictionGroup: QuantityRestrictionGroupDto?,
)
