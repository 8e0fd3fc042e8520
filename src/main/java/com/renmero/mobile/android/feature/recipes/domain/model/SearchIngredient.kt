package com.renmero.mobile.android.feature.recipes.domain.model

/**
 * One ingredient line of a recipe: name is the text shown, searchTerm what the product search uses.
 */
data class SearchIngredient(
    val name: String,
    val searchTerm: String,
)
