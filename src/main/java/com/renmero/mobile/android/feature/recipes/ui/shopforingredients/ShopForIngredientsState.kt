/*
 * Holds the shop-for-ingredients screen state and maps it to a single UI state. Success data takes
 * priority over both flags, and loading takes priority over error. When there is no data and both
 * flags are false, toUiState returns null.
 */
package com.renmero.mobile.android.feature.recipes.ui.shopforingredients

import app.core.k

data class ShopForIngredientsState(val isLoading: Boolean = false, val isError: Boolean = false, val successData: ShopForIngredientsSuccessData? = null) {

    sealed class ShopForIngredientsUiState {

        data object Loading : ShopForIngredientsUiState()

        data object Error : ShopForIngredientsUiState()

        data class Success(val successData: ShopForIngredientsSuccessData) : ShopForIngredientsUiState()
    }

    fun toUiState(): ShopForIngredientsUiState? {
        return when {
            successData != null -> ShopForIngredientsUiState.Success(successData = successData)
            isLoading -> ShopForIngredientsUiState.Loading
            isError -> ShopForIngredientsUiState.Error
            else -> {
                k.a("Invalid state")
                null
            }
        }
    }
}
