/*
 * A single shared view state meaning the home page details failed to load.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

data object RecipesHomePageDetailsError : RecipesHomePageViewState()
