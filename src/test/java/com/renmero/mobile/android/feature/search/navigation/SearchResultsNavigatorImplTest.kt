/*
 * Checks that the search results route, sent while a main-graph screen is showing, goes through
 * MainNavigator to searchResultsRoute. The route's fields are encoded as SearchResultsFragmentArgs
 * extras. A real NavHostController on the main graph is attached to a host fragment's view. The
 * route names that fragment, so the navigator can find where the app currently is. A recording
 * MainNavigator decodes the extras back into args and compares them as a whole.
 */
package com.renmero.mobile.android.feature.search.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.SearchViewIds
import com.renmero.mobile.android.feature.search.results.ui.SearchResultsFragmentArgs
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.hostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The search results route sent from a screen of the main graph (as the NL results page sends it): away from the results
 * page, the main screen opens the results page with the query, sort and the inspire-me flag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchResultsNavigatorImplTest {

    @Test
    fun fromAnotherScreenTheMainScreenOpensTheResults() {
        // Each call is kept as the destination id plus the extras parsed by
        // SearchResultsFragmentArgs.fromBundle. This checks that the bundle holds valid fragment
        // args and lets the whole set be compared by equality.
        val opened = mutableListOf<Pair<Int, SearchResultsFragmentArgs?>>()
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += destination to SearchResultsFragmentArgs.fromBundle(extras)
            }
        }
        val host = hostFragment()
        // The controller is built on the host fragment's context and set as the controller of its
        // view, which is where Navigation looks a controller up from a view.
        NavHostController(host.requireContext()).apply {
            // A NavController can only show destinations whose navigator type is registered, so
            // both navigators are added before setGraph.
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            // setGraph moves the controller to the main graph's start destination. This is the
            // screen away from the results page that the route is sent from.
            setGraph(AppThemeResources.mainNavGraph)
            Navigation.setViewNavController(host.requireView(), this)
        }
        val source = SearchSource.Custom("nl")
        // Only the sort option is set. The args must carry this same object through the bundle
        // intact.
        val sort = SortAndFilterArguments(sortOptionId = "price-asc")

        // The route names the host fragment as its fragmentManager, which gives the navigator
        // access to the controller attached above.
        SearchResultsNavigator(SearchResultsNavigatorImpl(main)).navigate(
            SearchFiltersNavigation(
                fragmentManager = host, query = "rice", searchSource = source, sourceEventId = null,
                pageViewSource = null, sortAndFilterArguments = sort, filtersEnabled = true,
            ),
        )

        // Exactly one navigation is expected. Its args follow the constructor order: query,
        // source, two null ids, sort, and the filters flag true.
        assertEquals(listOf(SearchViewIds.searchResultsRoute to SearchResultsFragmentArgs("rice", source, null, null, sort, true)), opened)
    }
}
