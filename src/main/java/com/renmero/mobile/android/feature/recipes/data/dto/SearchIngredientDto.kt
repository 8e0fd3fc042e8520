/*
 * Serializable pair of displayString and searchTerm strings, neither given a default.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchIngredientDto(
    val displayString: String,
    val searchTerm: String,
)
