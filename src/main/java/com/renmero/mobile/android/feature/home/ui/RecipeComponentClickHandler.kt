package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponentsOnHomePage

/**
 * The index and the component reach onRecipeComponentClick unchanged and in the same order.
 */
class RecipeComponentClickHandler(
    private val view: HomeView,
) : (Int, RecipeComponentsOnHomePage.HomePageComponent) -> Unit {
    override fun invoke(index: Int, component: RecipeComponentsOnHomePage.HomePageComponent) =
        view.onRecipeComponentClick(index, component)
}
