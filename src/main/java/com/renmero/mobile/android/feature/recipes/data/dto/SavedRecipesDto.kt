/*
 * Serializable RecipeDto list with a totalRecipes count kept apart from its size.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SavedRecipesDto(
    val recipes: List<RecipeDto>,
    val totalRecipes: Int,
)
