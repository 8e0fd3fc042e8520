/*
 * Holds a serializable payload that pairs a product list with a list of missed promotions, both
 * built from shared core DTOs.
 */
package com.renmero.mobile.android.lib.home.data.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import kotlinx.serialization.Serializable

@Serializable
data class HomeFeaturedProductsDto(
    val products: List<ProductDto>,
    val missedPromotions: List<PromotionDto>,
)
