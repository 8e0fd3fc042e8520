/*
 * Replaces the home screen's browse items with favourites that are on offer, when that option is
 * enabled. reduce does its suspend work up front: it checks availability, fetches category data
 * and filters the products. It then returns a plain state transformer, which is either the
 * identity function or a lambda that copies the state with the filtered products run through
 * filterItemsUseCase.
 */
package com.renmero.mobile.android.feature.home.ui.experiments

import com.renmero.mobile.android.feature.home.domain.usecase.FavoritesOnOfferAvailability
import com.renmero.mobile.android.feature.home.domain.usecase.FavoritesOnOfferFilter
import com.renmero.mobile.android.feature.home.ui.HomeUiState
import com.renmero.mobile.android.feature.home.ui.reducers.HomeReducer
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.browse.domain.usecase.FetchCategoriesUseCase

class FavoritesOnOfferReducer(
    private val fetchCategoriesUseCase: FetchCategoriesUseCase,
    private val filterItemsUseCase: FilterItemsUseCase,
    private val favoritesOnOfferFilter: FavoritesOnOfferFilter,
    private val favoritesOnOfferAvailability: FavoritesOnOfferAvailability,
) : HomeReducer {

    private val identityReducer = ::identity

    override suspend fun reduce(state: HomeUiState): HomeUiState.() -> HomeUiState {
        if (!favoritesOnOfferAvailability.isEnabled()) {
            return identityReducer
        }

        val categoryData = fetchCategoriesUseCase.execute("", null, null, null)
        val carouselProducts = favoritesOnOfferFilter.filter(categoryData.products)

        // An empty filtered list keeps the current browse items instead of clearing them.
        if (carouselProducts.isEmpty()) {
            return identityReducer
        }

        // The lambda works on its receiver, not on the state given to reduce, so it copies
        // whichever state it is later applied to.
        return {
            applyFilteredItems(carouselProducts, this)
        }

    }

    private fun applyFilteredItems(favouritesOnOffer: List<Product>, currentState: HomeUiState): HomeUiState {
        return currentState.copy(
            browseItems = filterItemsUseCase.filterItems(favouritesOnOffer),
        )
    }

    internal companion object {
        fun identity(state: HomeUiState): HomeUiState {
            return state
        }
    }
}
