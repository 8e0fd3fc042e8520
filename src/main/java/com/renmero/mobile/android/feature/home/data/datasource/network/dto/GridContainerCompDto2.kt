/*
 * Serializable grid container nested under an area item, carrying optional child grid items,
 * products, promotions and layout hints.
 */
package com.renmero.mobile.android.feature.home.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import kotlinx.serialization.Serializable

/**
 * id and componentType are non-null with no default, so decoding fails if either is missing or
 * null; missedPromotions is the only property with a default.
 */
@Serializable
data class GridContainerCompDto2(
    val id: String,
    val componentType: String,
    val name: String?,
    val label: String?,
    val items: List<GridItemCompDto2>?,
    val products: List<ProductDto>?,
    val missedPromotions: List<PromotionDto>? = null,
    val layout: String?,
    val feedType: String?,
)
