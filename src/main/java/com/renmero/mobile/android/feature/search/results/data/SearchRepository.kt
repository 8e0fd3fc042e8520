/*
 * Runs product searches for the results feature by moving the network call onto an injected io
 * dispatcher and returning whatever the network data source produces. It holds no state or cache,
 * so each call goes straight to the remote source with the term, optional sort id, filter groups
 * and pagination state.
 */
package com.renmero.mobile.android.feature.search.results.data

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.renmero.mobile.android.core.common.domain.PaginationState
import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.search.results.data.datasource.network.SearchNetworkDataSource
import com.renmero.mobile.android.feature.search.results.domain.model.SearchResult
import javax.inject.Singleton
import kotlinx.coroutines.withContext

@OpenForTesting
@Singleton
@StabilityInferred(parameters = 0)
open class SearchRepository(private val remote: SearchNetworkDataSource, private val dispatchers: AppCoroutinesDispatchers) {

    /**
     * Callers may invoke this from any coroutine context. withContext suspends them, runs the
     * request on dispatchers.io and resumes them in their original context with the result, and
     * any exception from the remote source propagates unchanged.
     */
    suspend fun search(
        searchTerm: String,
        sortOptionId: String?,
        filters: List<FilterGroup>,
        paginationState: PaginationState,
    ): SearchResult = withContext(dispatchers.io) {
        remote.search(searchTerm, sortOptionId, filters, paginationState)
    }
}
