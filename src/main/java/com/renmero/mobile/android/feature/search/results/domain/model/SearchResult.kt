/*
 * Holds one page of search results: the query, product clusters, sort and filter choices, total
 * count, categories and a token for the next page; the `NowProvider` interface is delegated to a
 * new `SystemClock2` per instance.
 */
package com.renmero.mobile.android.feature.search.results.domain.model

import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.NowProvider
import com.renmero.mobile.android.core.common.domain.model.SystemClock2
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.product.Cluster

data class SearchResult(
    val query: Query,
    val clusters: List<Cluster>,
    val sortOptions: List<SortOption>,
    val filters: List<FilterGroup>,
    val totalProductCount: Int,
    val nextPageToken: String?,
    val filterCategories: List<Category>,
) : NowProvider by SystemClock2() {
    /**
     * This is also true when `filters` is empty, because `none` on an empty list returns true.
     */
    fun hasNoActiveFilters() = filters.none { it.hasSelectedFilter() }

    data class Query(
        val searchTerm: String,
        val correctedSearchTerm: String?,
    ) {
        /**
         * For example, "shoos" corrected to "shoes" gives "shoes", and a null correction falls
         * back to "shoos".
         */
        val displaySearchTerm: String
            get() = correctedSearchTerm ?: searchTerm
    }
}
