/*
 * Holds the recommendations state as the trigger product, a loading flag and the fetched list.
 * stateToShow turns these into one RecommendationsState for the UI. updateLoading,
 * withRecommendations and reset each return a new instance.
 */
package com.renmero.mobile.android.lib.product.recommend

import com.renmero.mobile.android.core.common.domain.model.ProductItem

data class RecommendProductsViewState(
    val product: ProductItem? = null,
    val loading: Boolean = false,
    val recommendations: List<ProductItem>? = null
) {
    sealed interface RecommendationsState {
        data class Success(val productItem: ProductItem, val recommendations: List<ProductItem>) : RecommendationsState

        object Loading : RecommendationsState

        object Empty : RecommendationsState
    }

    /**
     * Order matters: with no product the result is Empty even while loading. Loading beats a
     * stored list, so product set, loading true and a list present gives Loading.
     */
    val stateToShow: RecommendationsState
        get() = when {
            product == null -> RecommendationsState.Empty
            loading -> RecommendationsState.Loading
            recommendations != null -> RecommendationsState.Success(
                productItem = product,
                recommendations = recommendations
            )
            else -> RecommendationsState.Empty
        }

    /**
     * Turns loading on only when a list is already stored and never turns it off. Example: loading
     * false, recommendations [a] gives loading true; with recommendations null the state is
     * unchanged.
     */
    fun updateLoading(): RecommendProductsViewState =
        copy(
            loading = loading || recommendations != null
        )

    /**
     * Builds a new state instead of copying. An empty list is stored as null, so stateToShow gives
     * Empty rather than a Success with no items.
     */
    fun withRecommendations(product: ProductItem, recommendations: List<ProductItem>): RecommendProductsViewState =
        RecommendProductsViewState(
            product = product,
            loading = false,
            recommendations = recommendations.takeIf { it.isNotEmpty() }
        )

    fun reset(): RecommendProductsViewState =
        RecommendProductsViewState()
}
