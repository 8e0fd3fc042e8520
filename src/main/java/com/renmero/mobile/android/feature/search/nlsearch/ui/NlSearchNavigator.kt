/*
 * Turns each navigation action from the search view model into one navigation call. Browsing and
 * search results go through the core Navigator as route objects, and the survey action opens its
 * link through UriNavigator.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.search.navigation.SearchFiltersNavigation
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams
import com.renmero.mobile.android.lib.common.uri.UriNavigator

/**
 * Stateless apart from its two injected navigators, so one instance can handle any number of
 * actions.
 */
internal class NlSearchNavigator @javax.inject.Inject constructor(
    private val coreNavigator: Navigator,
    private val uriNavigator: UriNavigator,
) {
    /**
     * The fragment is passed on as the host of the browse and search-results routes; the survey
     * branch does not use it.
     */
    fun navigate(action: NlSearchViewModel.NlSearchNavAction, fragmentManager: Fragment) {
        // This when has one branch per NlSearchNavAction subtype, so a new subtype needs a branch
        // here.
        when (action) {
            NlSearchViewModel.NlSearchNavAction.BrowseProducts -> {
                // Search results open with default sort and filter arguments and no page view
                // source; showInspireMe decides whether filters are enabled.
                coreNavigator.navigate(
                    route = BrowseItemsParams(
                        fragment = fragmentManager,
                        pageId = PageId.ALL_SHOP_PRODUCTS,
                    ),
                )
            }

            is NlSearchViewModel.NlSearchNavAction.NavigateToSearchResults ->
                coreNavigator.navigate(
                    SearchFiltersNavigation(
                        fragmentManager = fragmentManager,
                        query = action.searchTerm,
                        sourceEventId = action.sourceEventId,
                        pageViewSource = null,
                        filtersEnabled = action.showInspireMe,
                        sortAndFilterArguments = SortAndFilterArguments(),
                        searchSource = action.searchSource,
                    ),
                )

            is NlSearchViewModel.NlSearchNavAction.NavigateToSurvey ->
                uriNavigator.openUrl(action.surveyLink)
        }
    }
}
