/*
 * Forwards a clicked recipe item and its index, index first, to the view's onRecipeComponentClick
 * as a two-argument callback.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents

class RecipeComponentClickHandler(
    private val view: HomeView,
) : (Int, RecipeComponents.RecipeItem) -> Unit {
    override fun invoke(index: Int, component: RecipeComponents.RecipeItem) =
        view.onRecipeComponentClick(index, component)
}
