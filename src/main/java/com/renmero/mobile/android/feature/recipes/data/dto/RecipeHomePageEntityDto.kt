/*
 * Serializable home page section with an id, title, type and nullable description, nesting lists
 * of recipe collections and recipes.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecipeHomePageEntityDto(
    val id: String,
    val title: String,
    val type: String,
    val collections: List<RecipeCollectionDto>,
    val recipes: List<RecipeDto>,
    val description: String?,
)
