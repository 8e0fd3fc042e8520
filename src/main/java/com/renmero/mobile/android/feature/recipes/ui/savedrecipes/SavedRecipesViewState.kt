/*
 * Declares a single sealed base type and no members.
 */
package com.renmero.mobile.android.feature.recipes.ui.savedrecipes

/**
 * Being sealed, its subclasses must share this package and module, so `when` checks can be
 * exhaustive.
 */
sealed class SavedRecipesViewState
