/*
 * Runs a product search by handing every argument unchanged and in the same order to the
 * repository, with no logic of its own.
 */
package com.renmero.mobile.android.feature.search.results.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.PaginationState
import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.feature.search.results.data.SearchRepository

@OpenForTesting
class SearchUseCase(
    private val searchRepository: SearchRepository
) {

    /**
     * Must be called from a coroutine; its return type is whatever the repository's search
     * returns.
     */
    suspend fun search(
        searchTerm: String,
        sortOptionId: String?,
        filters: List<FilterGroup>,
        paginationState: PaginationState
    ) = searchRepository.search(searchTerm, sortOptionId, filters, paginationState)
}
