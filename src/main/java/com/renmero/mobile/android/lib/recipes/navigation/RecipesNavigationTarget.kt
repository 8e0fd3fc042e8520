package com.renmero.mobile.android.lib.recipes.navigation

/**
 * Where the recipes entry opens: the recipes home or the recipe browsing page (RecipesLauncher
 * handles exactly these two).
 */
enum class RecipesNavigationTarget {
    HOME,
    BROWSE_RECIPES,
}
