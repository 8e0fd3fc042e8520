/*
 * No-argument callback sending the recipes see-all click to the view.
 */
package com.renmero.mobile.android.feature.home.ui

class RecipesSeeAllClickHandler(
    private val view: HomeView,
) : () -> Unit {
    override fun invoke() = view.onSeeAllRecipesClick()
}
