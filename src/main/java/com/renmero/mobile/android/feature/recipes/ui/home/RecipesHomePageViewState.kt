package com.renmero.mobile.android.feature.recipes.ui.home

/**
 * The recipes home page view state: loading, error, or success with the loaded details.
 */
sealed class RecipesHomePageViewState
