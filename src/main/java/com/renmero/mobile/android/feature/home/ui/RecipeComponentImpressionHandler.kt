/*
 * Forwards a shown recipe item and its index, index first, to the view's
 * onRecipeComponentImpression as a two-argument impression callback.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents

class RecipeComponentImpressionHandler(
    private val view: HomeView,
) : (Int, RecipeComponents.RecipeItem) -> Unit {
    override fun invoke(index: Int, component: RecipeComponents.RecipeItem) =
        view.onRecipeComponentImpression(index, component)
}
