/*
 * Serializable search result that carries a recipe list alongside a separate totalRecipes count,
 * which is not derived from that list's size.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecipeSearchDto(
    val recipes: List<RecipeDto>,
    val totalRecipes: Int,
)
