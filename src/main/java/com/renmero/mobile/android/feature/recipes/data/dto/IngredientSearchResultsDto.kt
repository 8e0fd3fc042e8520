/*
 * Groups a title string with a list of IngredientResultDto entries, serializable through
 * kotlinx.serialization.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class IngredientSearchResultsDto(
    val title: String,
    val ingredientSearch: List<IngredientResultDto>,
)
