/*
 * Holds one SearchIngredientDto together with a list of ProductDto values as a
 * kotlinx.serialization class.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import kotlinx.serialization.Serializable

@Serializable
data class IngredientResultDto(
    val ingredient: SearchIngredientDto,
    val products: List<ProductDto>,
)
