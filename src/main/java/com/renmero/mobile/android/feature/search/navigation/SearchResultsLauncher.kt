/*
 * Contract for opening search results from an activity, given the navigation event that search
 * entry emits.
 */
package com.renmero.mobile.android.feature.search.navigation

import android.app.Activity
import com.renmero.mobile.android.feature.search.entry.viewmodel.SearchEntryEvent

interface SearchResultsLauncher {
    fun launch(activity: Activity, params: SearchEntryEvent.NavigateToSearchResultsEvent)
}
