/*
 * Holds saved recipe items with a total count stored apart from the list.
 */
package com.renmero.mobile.android.feature.recipes.domain.model

data class SavedRecipes(val recipes: List<RecipeItem>, val totalRecipes: Int)
