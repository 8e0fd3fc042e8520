/*
 * Holds two composable lambdas that draw RecipeCollectionDetailsScreen and RecipeCard from sample
 * data. Each gets its own callbacks object whose methods all do nothing, so the UI renders without
 * real click, dismissal or impression handling.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import kotlinx.coroutines.flow.MutableStateFlow

object ComposableSingletons {
    /**
     * Passes a MutableStateFlow that starts at null as the screen's third argument, and nothing in
     * this object ever emits into it.
     */
    val lambda1: @Composable (() -> Unit) = { RecipeCollectionDetailsScreen(sampleState(), object:
        RecipeCardViewCallbacks {
        override fun onRecipeClick(
            recipeItem: RecipeItem,
            collectionTitle: String,
            indexOfRecipe: Int
        ) {}

        override fun onRecipeCardDismissed() {}
        override fun onRecipeImpression(
            recipeItem: RecipeItem,
            collectionName: String,
            sequence: Int
        ) {}

    }, MutableStateFlow(null)) }

    /**
     * Draws a single card on its own, with no state flow: it gets only a sample item and the
     * callbacks.
     */
    val lambda2: @Composable (() -> Unit) = { RecipeCard(sampleRecipeItem(),
        object: RecipeCardViewCallbacks {
            override fun onRecipeClick(
                recipeItem: RecipeItem,
                collectionTitle: String,
                indexOfRecipe: Int
            ) {
            }

            override fun onRecipeCardDismissed() {
            }

            override fun onRecipeImpression(
                recipeItem: RecipeItem,
                collectionName: String,
                sequence: Int
            ) {
            }

        }) }
}
