/*
 * Flattens search result clusters into one list of grid items whose positions run on across all
 * clusters. It appends a placeholder item after any cluster whose favourites limit was reached
 * when the favourites filter check passes.
 */
package com.renmero.mobile.android.feature.search.grid

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.lib.product.ui.model.ClusteredProductItemWithId

class SearchGridItemMapper @javax.inject.Inject constructor() {

    fun mapToGridItems(clusters: List<Cluster>, availableFilters: List<FilterGroup>): List<ClusteredProductItemWithId> {
        val favoriteFilter = hasFavoritesOnlyFilter(availableFilters)
        // nextIndex carries the running position between clusters. With clusters of 3 and 2
        // products and no placeholder, indices run 0–2 then 3–4, and a placeholder after the first
        // cluster takes 3 and shifts the second to 4–5.
        var nextIndex = INITIAL_INDEX
        return clusters.map { cluster ->
            var currentIndex = nextIndex

            var products = cluster.products.mapIndexed { productIndex, product ->
                val isFirstClusteredItem = productIndex == 0
                ClusteredProductItemWithId(cluster, product as ProductItem, currentIndex++, isFirstClusteredItem, showAllFavorites = false)
            }
            // A trailing placeholder item marks that the cluster's favourites limit was reached
            if (cluster.favoriteLimitReached && favoriteFilter) {
                products = products + listOf(
                    ClusteredProductItemWithId(cluster, null, currentIndex, false, showAllFavorites = true),
                )
                currentIndex++
            }
            nextIndex = currentIndex
            products
        }.flatten()
    }

    /**
     * True when any group that is the favoritesOnly group or a top-level group holds a
     * favoritesOnly filter whose isSelected is false. An empty list gives false.
     */
    fun hasFavoritesOnlyFilter(filters: List<FilterGroup>): Boolean = filters.any { filterGroup ->
        (filterGroup.id == FAVORITES_ONLY_FILTER_ID || filterGroup.isTopLevel) && filterGroup
            .filters
            .any { filter -> filter.isSelected == false && filter.id == FAVORITES_ONLY_FILTER_ID }
    }

    companion object {
        private const val INITIAL_INDEX = 0
        private const val FAVORITES_ONLY_FILTER_ID = "favoritesOnly"
    }
}
