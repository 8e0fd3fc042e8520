/*
 * Checks that SearchResultsNavigator unpacks a SearchFiltersNavigation route into the eight
 * arguments of SearchResultsNavigation.navigate. It also checks that it refuses routes of other
 * types. A recording SearchResultsNavigation keeps each call's arguments as a list, so one
 * comparison covers every field and its position.
 */
package com.renmero.mobile.android.feature.search.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.feature.search.SearchSource
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchResultsNavigatorTest {

    /**
     * Holds one list per navigate call, with the arguments in parameter order.
     */
    private val calls = mutableListOf<List<Any?>>()
    private val navigation = object : SearchResultsNavigation {
        override fun navigate(
            activity: Activity?,
            fragment: Fragment?,
            query: String?,
            searchSource: SearchSource?,
            sourceEventId: UUID?,
            pageViewSource: PageViewEvent.Source?,
            sortAndFilterArguments: SortAndFilterArguments?,
            filtersEnabled: Boolean,
        ) {
            calls += listOf(activity, fragment, query, searchSource, sourceEventId, pageViewSource, sortAndFilterArguments, filtersEnabled)
        }
    }

    @Test
    fun searchResultsRoute_forwardsEveryField() {
        val eventId = UUID.randomUUID()
        val source = SearchSource.SearchSourceType(SearchSource.SearchSourceType.SuggestionKind.DEEP_LINK)
        val arguments = SortAndFilterArguments(sortOptionId = "price")

        SearchResultsNavigator(navigation).navigate(
            SearchFiltersNavigation(
                query = "milk",
                searchSource = source,
                sourceEventId = eventId,
                pageViewSource = PageViewEvent.Source.TABS,
                sortAndFilterArguments = arguments,
                filtersEnabled = true,
            ),
        )

        // The route sets no activity or fragment, so both arrive as null, and every other field
        // passes through unchanged.
        assertEquals(listOf(listOf(null, null, "milk", source, eventId, PageViewEvent.Source.TABS, arguments, true)), calls)
        // filtersEnabled is left out here, so it has a default. The destination of any such route
        // is the SearchResultsNavigationKey singleton.
        assertEquals(SearchResultsNavigationKey.INSTANCE, SearchFiltersNavigation(query = "q", searchSource = source, sourceEventId = null, pageViewSource = null, sortAndFilterArguments = arguments).destination)
    }

    /**
     * A SearchNavigation route makes the navigator throw IllegalArgumentException, which is the
     * outcome this test expects.
     */
    @Test(expected = IllegalArgumentException::class)
    fun otherRoute_isRejected() {
        SearchResultsNavigator(navigation).navigate(
            SearchNavigation(query = "milk", searchSource = SearchSource.Custom("push"), sourceEventId = null),
        )
    }
}
