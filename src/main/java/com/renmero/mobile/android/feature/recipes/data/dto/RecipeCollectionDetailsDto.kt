/*
 * Serializable details of one recipe collection: its title, description and image, plus the full
 * list of its recipes.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecipeCollectionDetailsDto(
    val title: String,
    val description: String,
    val image: String,
    val recipes: List<RecipeDto>,
)
