/*
 * Serializable recipe home page: a list of entity DTOs plus an optional image.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecipeHomePageDto(
    val homePageEntities: List<RecipeHomePageEntityDto>,
    val image: RecipesImageDto?,
)
