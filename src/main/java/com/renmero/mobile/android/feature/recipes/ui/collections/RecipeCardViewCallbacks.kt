/*
 * Declares the three events a recipe card reports to its host: a tap with collection title and
 * index, a dismissal, and an impression with sequence.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections

import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem

interface RecipeCardViewCallbacks {
    fun onRecipeClick(recipeItem: RecipeItem, collectionTitle: String, indexOfRecipe: Int)
    fun onRecipeCardDismissed()
    fun onRecipeImpression(recipeItem: RecipeItem, collectionName: String, sequence: Int)
}
