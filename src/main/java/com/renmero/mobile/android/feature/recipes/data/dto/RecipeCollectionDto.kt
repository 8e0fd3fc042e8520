/*
 * Serializable summary of a recipe collection: its id, title, image and a numberOfRecipes count.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecipeCollectionDto(
    val collectionId: String,
    val title: String,
    val image: String,
    val numberOfRecipes: Int,
)
