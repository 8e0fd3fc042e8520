/*
 * Response of the batch lookup by IDs in ProductApi.fetchProductsByIds, holding the found products
 * under items.
 */
package com.renmero.mobile.android.feature.product.data.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import kotlinx.serialization.Serializable

/**
 * A response without missedPromotions still decodes, using the empty-list default, but items is
 * required.
 */
@Serializable
internal data class ProductsResultDto(
    val items: List<ProductDto>,
    val missedPromotions: List<PromotionDto> = emptyList(),
)
