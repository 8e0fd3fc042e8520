/*
 * Response shape shared by the similar, related and related-featured endpoints: products under
 * decoratedProducts plus missed promotions.
 */
package com.renmero.mobile.android.feature.product.data.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import kotlinx.serialization.Serializable

/**
 * Neither list has a default, so both keys must be present for decoding to succeed.
 */
@Serializable
internal data class ProductListDto(val decoratedProducts: List<ProductDto>, val missedPromotions: List<PromotionDto>)
