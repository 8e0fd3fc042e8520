/*
 * Summarises a recipe for lists, with a serving count but no calories.
 */
package com.renmero.mobile.android.feature.recipes.domain.model

data class RecipeItem(
    val recipeId: String,
    val title: String,
    val totalTimeMinutes: Int,
    val image: String,
    val servings: Servings?
) {
    data class Servings(val number: Int)
}
