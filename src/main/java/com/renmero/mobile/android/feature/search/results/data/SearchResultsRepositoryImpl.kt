/*
 * Serves search results by first trying to reuse a background search started by saveRecentSearch,
 * and otherwise querying the network data source on the default dispatcher. saveRecentSearch
 * stores that search in one shared handle, and searchResults consumes it through
 * takeCompletedSearch. A background search is reused only if it was started before the matching
 * request.
 */
package com.renmero.mobile.android.feature.search.results.data

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.search.SearchJobHandle
import com.renmero.mobile.android.feature.search.results.data.datasource.network.ProductSearchDataSource
import com.renmero.mobile.android.feature.search.results.domain.model.SearchResult
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Implementation of SearchResultsRepository.
 *
 * A search started in the background by [saveRecentSearch] is kept, and its result is reused
 * when the next request asks for the same term without sort option, filters, category or page token.
 */
class SearchResultsRepositoryImpl @javax.inject.Inject constructor(
    private val networkDataSource: ProductSearchDataSource,
    private val dispatcherProvider: AppCoroutinesDispatchers,
    private val scopeProvider: AppCoroutinesScope,
) : SearchResultsRepository {

    /**
     * Holds at most one background search, and a newer saveRecentSearch call overwrites the stored
     * handle.
     */
    private var activeSearch: SearchJobHandle? = null

    override suspend fun searchResults(
        searchTerm: String,
        sortOptionId: String?,
        filters: List<FilterGroup>?,
        pageToken: String?,
        categoryId: String?,
    ): SearchResult? = takeCompletedSearch(searchTerm, sortOptionId, filters, categoryId, pageToken)
        ?: withContext(dispatcherProvider.default) {
            // This branch is reached when there is no reusable handle, and it passes every option
            // and the page token through.
            networkDataSource.search(
                searchTerm = searchTerm,
                sortOptionId = sortOptionId,
                filters = filters,
                categoryId = categoryId,
                pageToken = pageToken,
            )
        }

    override fun saveRecentSearch(searchTerm: String) {
        val job = scopeProvider.default.async {
            networkDataSource.search(searchTerm)
        }
        activeSearch = SearchJobHandle(searchTerm, job)
    }

    private suspend fun takeCompletedSearch(
        searchTerm: String,
        sortOptionId: String?,
        filters: List<FilterGroup>?,
        categoryId: String?,
        pageToken: String?,
    ): SearchResult? {
        val active = activeSearch ?: return null
        // For example, "shoes" with every other argument null takes the stored search, but "shoes"
        // with a page token goes to the network.
        val canUseCompleted =
            active.query == searchTerm &&
                sortOptionId == null &&
                filters == null &&
                categoryId == null &&
                pageToken == null
        if (!canUseCompleted) return null

        // The handle is cleared before awaiting, so each stored search serves at most one request.
        activeSearch = null
        return active.await() as SearchResult?
    }
}
