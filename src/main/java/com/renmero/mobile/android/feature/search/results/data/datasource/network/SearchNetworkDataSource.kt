/*
 * Builds and performs the search request. The filter groups become one query string, the
 * pagination state supplies page size and offset, and the current layout size is added before the
 * REST call. The returned page DTO is then mapped, together with the same pagination state, into a
 * SearchResult.
 */
package com.renmero.mobile.android.feature.search.results.data.datasource.network

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.renmero.mobile.android.core.common.domain.PaginationState
import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.feature.search.results.data.datasource.network.mapper.SearchResultDtoMapper
import com.renmero.mobile.android.feature.search.results.domain.model.SearchResult
import com.renmero.mobile.android.lib.browse.data.model.BrowseLayoutSizer
import com.renmero.mobile.android.lib.filters.data.FilterQueryBuilder

@OpenForTesting
@StabilityInferred(parameters = 0)
open class SearchNetworkDataSource(
    private val filterGroupMapper: FilterQueryBuilder,
    private val restClient: SearchRestClient,
    private val searchResultDtoMapper: SearchResultDtoMapper,
    private val screenSizeForFeaturedProductsProvider: BrowseLayoutSizer,
) {

    suspend fun search(
        searchTerm: String,
        sortOptionId: String?,
        filters: List<FilterGroup>,
        paginationState: PaginationState,
    ): SearchResult {
        // This runs in the caller's context, with no dispatcher switch here. For example, a page
        // size of 20 at offset 40 sends limit=20 and offset=40, which is the third page when pages
        // are 20 long.
        val productPageDtoV3 = restClient.searchProducts(
            searchTerm = searchTerm,
            pageSize = paginationState.pageSize,
            sortOptionId = sortOptionId,
            filters = filterGroupMapper.buildQueryString(filters),
            screenSize = screenSizeForFeaturedProductsProvider.layoutSize,
            offset = paginationState.offset,
        )

        return searchResultDtoMapper.map(productPageDtoV3, paginationState)
    }
}
