/*
 * Holds the recipe search results screen state and reduces it to one content state for rendering.
 * The recipe list takes priority over the flags: if a list is present, the result is Success even
 * when isLoading or isError is true, and both flags are copied into it. With no list, loading
 * takes priority over error. The contentBlockUiModel field is not carried into any content state.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchresults

import app.core.k
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

data class RecipeSearchResultsViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val totalRecipes: Int = 0,
    val recipeSearchList: List<RecipeItem>? = null,
    val searchTerm: String,
    val contentBlockUiModel: ContentBlockUiModel? = null,
) {

    sealed class RecipeSearchResultsContentState {

        data object Loading : RecipeSearchResultsContentState()
        data class Error(val searchTerm: String) : RecipeSearchResultsContentState()
        data class Success(
            val totalRecipes: Int,
            val recipeSearchList: List<RecipeItem>,
            val searchTerm: String,
            val isLoading: Boolean,
            val isError: Boolean,
        ) : RecipeSearchResultsContentState()
    }

    /**
     * With no list and both flags false, the else branch returns null, so callers must handle a
     * null content state.
     */
    fun toContentState(): RecipeSearchResultsContentState? {
        return when {
            recipeSearchList != null -> {
                RecipeSearchResultsContentState.Success(
                    totalRecipes = totalRecipes,
                    recipeSearchList = recipeSearchList,
                    searchTerm = searchTerm,
                    isLoading = isLoading,
                    isError = isError,
                )
            }
            isLoading -> RecipeSearchResultsContentState.Loading
            isError -> RecipeSearchResultsContentState.Error(searchTerm = searchTerm)
            else -> {
                k.a("Invalid state")
                null
            }
        }
    }
}
