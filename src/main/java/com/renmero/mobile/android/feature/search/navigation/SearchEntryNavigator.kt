/*
 * Adapts the generic Navigator contract to search entry. The route is checked to be
 * SearchEntryParams, then its context, page-view id and term are handed to the injected launcher.
 */
package com.renmero.mobile.android.feature.search.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.search.navigation.SearchEntryLauncher
import com.renmero.mobile.android.lib.search.navigation.SearchEntryParams

class SearchEntryNavigator(private val launcher: SearchEntryLauncher) : Navigator {
    override fun navigate(params: Navigator.Route) {
        // Any other route type fails here with IllegalArgumentException, before the launcher is
        // touched.
        require(params is SearchEntryParams) { "SearchEntryNavigator requires SearchEntryParams" }
        launcher.launch(params.from, params.pageViewId, params.searchTerm)
    }
}
