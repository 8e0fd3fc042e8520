/*
 * Holds the saved-recipes screen's raw loading and error flags, recipe list and content block, and
 * turns them into one of three render states through toUiState. Loaded items take priority over
 * both flags, so a reload or failure after data has arrived still yields Success, with both flags
 * copied along.
 */
package com.renmero.mobile.android.feature.recipes.ui.savedrecipes

import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

internal data class SavedRecipesState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val recipeItems: List<RecipeItem>? = null,
    val totalRecipes: Int = 0,
    val contentBlockUiModel: ContentBlockUiModel? = null,
) {

    internal sealed class RecipesUiState {
        data object Loading : RecipesUiState()

        data object Error : RecipesUiState()

        /**
         * Success keeps isLoading and isError from the outer state, so both flags remain visible
         * while items are shown.
         */
        data class Success(
            val totalRecipes: Int,
            val recipeItems: List<RecipeItem>,
            val contentBlockUiModel: ContentBlockUiModel?,
            val isLoading: Boolean,
            val isError: Boolean,
        ) : RecipesUiState()
    }

    /**
     * Checks run in order: items present, then loading, then error. For example, null items with
     * both flags true gives Loading. Null items with neither flag set, which is also the
     * all-defaults instance, makes error() throw IllegalStateException.
     */
    fun toUiState(): RecipesUiState {
        return when {
            recipeItems != null -> {
                RecipesUiState.Success(
                    totalRecipes = totalRecipes,
                    recipeItems = recipeItems,
                    contentBlockUiModel = contentBlockUiModel,
                    isLoading = isLoading,
                    isError = isError,
                )
            }
            isLoading -> RecipesUiState.Loading
            isError -> RecipesUiState.Error
            else -> error("Invalid state")
        }
    }
}
