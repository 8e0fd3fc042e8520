/*
 * Checks how SearchResultsRepositoryImpl serves a search saved as recent from a page fetched
 * ahead. A fake ProductSearchService records the first two arguments of each call and numbers its
 * pages by call count. This shows whether a search was answered from the prefetch or by a new
 * call. Every dispatcher and scope is Unconfined, so the prefetch started by saveRecentSearch has
 * finished before the next line runs.
 */
package com.renmero.mobile.android.feature.search.results.data

import android.app.Application
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.search.results.data.datasource.network.ProductSearchDataSource
import com.renmero.mobile.android.feature.search.results.data.datasource.network.ProductSearchService
import com.renmero.mobile.android.feature.search.results.data.datasource.network.mapper.SearchResultsNetworkMapper
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CatalogPageDtoV4
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.QueryDto
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryMapper
import com.renmero.mobile.android.lib.browse.data.model.BrowseLayoutSizer
import com.renmero.mobile.android.lib.filters.data.FilterQueryBuilder
import com.renmero.mobile.android.lib.filters.data.ProductFilterMapper
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A saved recent search is fetched ahead and handed out once, to the next plain first-page search for the same term only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchResultsRepositoryImplTest {

    private val asked = mutableListOf<Pair<Any?, Any?>>()
    private val service = fake<ProductSearchService> { _, args ->
        asked += args!![0] to args[1]
        // The query in the page echoes the requested term.
        CatalogPageDtoV4(emptyList(), asked.size, emptyList(), emptyList(), emptyList(), null, null, null, null, null, null, null, null, QueryDto(args[0] as String, null))
    }
    /**
     * The fake service never suspends, so a launch on this scope completes inside
     * saveRecentSearch.
     */
    private val unconfined = CoroutineScope(Dispatchers.Unconfined)
    private val repository = SearchResultsRepositoryImpl(
        ProductSearchDataSource(
            FilterQueryBuilder, service,
            SearchResultsNetworkMapper(ProductFilterMapper(), FilterQueryBuilder, { _, _ -> emptyList() }, CategoryMapper()),
            BrowseLayoutSizer(RuntimeEnvironment.getApplication()),
        ),
        AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        AppCoroutinesScope(unconfined, unconfined, unconfined),
    )

    @Test
    fun thePrefetchedSearchServesTheNextPlainSearchOnce() = runBlocking {
        repository.saveRecentSearch("milk")
        // The first plain search returns the prefetched page (count 1) without a new call. The
        // second makes a fresh call and gets count 2, so the prefetch is handed out once.
        assertEquals(1, repository.searchResults("milk", null, null, null, null)?.totalProductCount)
        assertEquals(2, repository.searchResults("milk", null, null, null, null)?.totalProductCount)
        // Only two service calls happen in total: the prefetch and the second search, both for
        // "milk" with no sort.
        assertEquals(listOf<Pair<Any?, Any?>>("milk" to null, "milk" to null), asked)
    }

    @Test
    fun aSortedSearchOrAnotherTermGoesToTheServer() = runBlocking {
        repository.saveRecentSearch("milk")
        // A sort makes the search call the service even though "milk" was prefetched. A different
        // term does the same, giving three calls in all.
        repository.searchResults("milk", "price-asc", null, null, null)
        repository.searchResults("bread", null, null, null, null)
        assertEquals(listOf<Pair<Any?, Any?>>("milk" to null, "milk" to "price-asc", "bread" to null), asked)
    }
}
