/*
 * Holds the state of one recipe collection screen as flags plus the loaded details, and
 * toViewState reduces it to a single ViewState for rendering. contentBlockUiModel is kept in the
 * state, but toViewState does not read it.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections

import app.core.k
import com.renmero.mobile.android.feature.recipes.domain.model.CollectionDetailsUiModel
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

internal data class RecipeCollectionDetailsState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isNotFoundExceptionError: Boolean = false,
    val collectionDetails: CollectionDetailsUiModel? = null,
    val contentBlockUiModel: ContentBlockUiModel? = null
) {

    val toViewState: ViewState?
        get() = when {
            // The checks run in order, so loaded details win over every flag: with
            // collectionDetails set and isLoading true, the result is still Success.
            collectionDetails != null -> ViewState.Success(
                collectionDetails = collectionDetails
            )
            isLoading -> ViewState.Loading
            isError -> ViewState.Error
            isNotFoundExceptionError -> ViewState.CollectionNotFoundExceptionError
            else -> null.also {
                k.a("Invalid state")
            }
        }

    sealed class ViewState {

        data object Loading : ViewState()

        data object Error : ViewState()

        data object CollectionNotFoundExceptionError : ViewState()

        data class Success(
            val collectionDetails: CollectionDetailsUiModel
        ) : ViewState()
    }
}
