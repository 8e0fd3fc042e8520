/*
 * Serializable recipe summary with id, title, total minutes and image; only servings may be null.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecipeDto(
    val recipeId: String,
    val title: String,
    val totalTimeMinutes: Int,
    val image: String,
    val servings: ServingsDto?,
)
