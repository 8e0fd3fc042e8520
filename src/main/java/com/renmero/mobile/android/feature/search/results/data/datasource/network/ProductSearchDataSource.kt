/*
 * Runs one product search in three steps. It encodes the filter groups into a query string, calls
 * the search service with the browse sizer's layout size, and maps the returned catalog page to a
 * SearchResult. Every argument except the term defaults to null, so the repository's background
 * search passes the term alone.
 */
package com.renmero.mobile.android.feature.search.results.data.datasource.network

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.feature.search.results.data.datasource.network.mapper.SearchResultsNetworkMapper
import com.renmero.mobile.android.feature.search.results.domain.model.SearchResult
import com.renmero.mobile.android.lib.browse.data.model.BrowseLayoutSizer
import com.renmero.mobile.android.lib.filters.data.FilterQueryBuilder

class ProductSearchDataSource @javax.inject.Inject constructor(
    private val filterMapper: FilterQueryBuilder,
    private val service: ProductSearchService,
    private val responseMapper: SearchResultsNetworkMapper,
    private val browseConfig: BrowseLayoutSizer,
) {

    suspend fun search(
        searchTerm: String,
        sortOptionId: String? = null,
        filters: List<FilterGroup>? = null,
        categoryId: String? = null,
        pageToken: String? = null,
    ): SearchResult {
        // The service declares the filters parameter as already encoded, so this string is sent
        // without further escaping.
        val filtersEncoded = filterMapper.buildQueryString(filters)
        val response = service.search(
            searchTerm = searchTerm,
            sortOptionId = sortOptionId,
            filters = filtersEncoded,
            screenSize = browseConfig.layoutSize,
            categoryId = categoryId,
            pageToken = pageToken,
        )
        return responseMapper.mapSearchResults(response)
    }
}
