/*
 * Holds the raw loading flag, error flag and data of the recipe collections screen. It maps them
 * to one of three view states, and loaded collections take precedence over both flags.
 */
package com.renmero.mobile.android.feature.recipes.ui.allcollections

import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

internal data class RecipeCollectionsState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val recipeCollections: List<RecipeCollectionItem>? = null,
    val contentBlockUiModel: ContentBlockUiModel? = null,
) {
    sealed class ViewState {
        data class Success(
            val recipeCollections: List<RecipeCollectionItem>,
            val isLoading: Boolean,
            val isError: Boolean,
            val contentBlockUiModel: ContentBlockUiModel?,
        ) : ViewState()

        data object Loading : ViewState()
        data object Error : ViewState()
    }

    /**
     * Order matters. A non-null list always gives Success and carries both flags, so
     * isLoading=true with a list gives Success(isLoading=true). Without a list, Loading wins over
     * Error when both flags are set. A null list with both flags false throws
     * IllegalStateException, so a default-constructed state cannot be rendered.
     */
    fun toViewState(): ViewState {
        return when {
            recipeCollections != null -> ViewState.Success(
                recipeCollections = recipeCollections,
                isLoading = isLoading,
                isError = isError,
                contentBlockUiModel = contentBlockUiModel,
            )
            isLoading -> ViewState.Loading
            isError -> ViewState.Error
            else -> error("Invalid state")
        }
    }
}
