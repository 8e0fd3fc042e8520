/*
 * Empty directions class whose only member is an empty companion object.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

class RecipesHomePageFragmentDirections {
    companion object
}
