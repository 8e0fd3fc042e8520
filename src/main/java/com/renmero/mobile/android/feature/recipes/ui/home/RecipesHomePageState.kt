/*
 * Holds the recipes home screen's loading flag, error flag and loaded details, and turns them into
 * one State, where loading wins over error and error wins over details.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

import com.renmero.mobile.android.feature.recipes.domain.model.HomeGroupModel

data class RecipesHomePageState(
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val recipesHomePageDetails: HomeGroupModel? = null,
) {
    /**
     * This is null when loading is false, there is no error and the details are null.
     */
    val state: State?
        get() =
            when {
                isLoading -> State.Loading
                hasError -> State.Error
                recipesHomePageDetails != null -> State.Success(recipesHomePageDetails)
                else -> {
                    "Cannot resolve state: $this"
                    null
                }
            }

    sealed class State {
        data class Success(
            val recipesHomePageDetails: HomeGroupModel,
        ) : State()

        data object Loading : State()

        data object Error : State()
    }
}
