/*
 * Opens search results by packing the event's term, source and source event id into the results
 * fragment's argument bundle. That bundle goes to MainActivity along with the search results graph
 * id, and MainActivity performs the navigation.
 */
package com.renmero.mobile.android.feature.search.navigator

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.search.entry.viewmodel.SearchEntryEvent
import com.renmero.mobile.android.feature.search.navigation.SearchResultsLauncher
import com.renmero.mobile.android.feature.search.results.ui.SearchResultsFragmentArgs
import com.ocadoretail.mobile.android.R

@StabilityInferred(parameters = 1)
class SearchResultsLauncherImpl : SearchResultsLauncher {
    override fun launch(activity: Activity, params: SearchEntryEvent.NavigateToSearchResultsEvent) {
        // The positional arguments must stay in the order of the SearchResultsFragmentArgs
        // constructor, or values land in the wrong slots.
        val bundle = SearchResultsFragmentArgs(params.searchTerm, params.searchSource, params.sourceEventId).toBundle()
        MainActivity.navigate(activity, R.id.nav_graph_search_results, bundle)
    }
}
