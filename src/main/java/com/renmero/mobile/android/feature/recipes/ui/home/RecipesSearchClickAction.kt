/*
 * A no-argument function object that forwards each invocation to the callbacks' onSearchClicked.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

internal class RecipesSearchClickAction(private val callbacks: RecipesHomePageCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onSearchClicked()
    }
}
