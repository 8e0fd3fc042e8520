/*
 * Pairs the found recipe items with a separately stored total count.
 */
package com.renmero.mobile.android.feature.recipes.domain.model

data class RecipeSearchResult(val totalRecipes: Int, val recipeSearchList: List<RecipeItem>)
