/*
 * Holds the state of the recipe details screen as flags plus the loaded details, and toViewState
 * reduces it to one ViewState.
 */
package com.renmero.mobile.android.feature.recipes.ui.details

import app.core.k
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails

internal data class RecipeDetailsState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isNotFoundExceptionError: Boolean = false,
    val recipeDetails: RecipeDetails? = null
) {

    sealed class ViewState {

        data object Loading : ViewState()

        data object Error : ViewState()

        data object RecipeNotFoundExceptionError : ViewState()

        data class Success(val recipeDetails: RecipeDetails) : ViewState()
    }

    val toViewState: ViewState?
        get() = when {
            // The order sets precedence: loaded recipeDetails give Success even when isLoading or
            // isError is true, then loading, then error, then not-found.
            recipeDetails != null -> ViewState.Success(
                recipeDetails = recipeDetails
            )
            isLoading -> ViewState.Loading
            isError -> ViewState.Error
            isNotFoundExceptionError -> ViewState.RecipeNotFoundExceptionError
            else -> null.also {
                k.a("Invalid state")
            }
        }
}
