/*
 * A single shared view state meaning the home page details are still loading.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

data object RecipesHomePageDetailsLoading : RecipesHomePageViewState()
