/*
 * Holds the alternatives response from ProductApi.fetchAlternatives: the alternative products plus
 * any missed promotions.
 */
package com.renmero.mobile.android.feature.product.data.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import kotlinx.serialization.Serializable

/**
 * Neither list has a default, so a response missing either key fails to decode.
 */
@Serializable
internal data class AlternativeProductsDto(val alternatives: List<ProductDto>, val missedPromotions: List<PromotionDto>)
