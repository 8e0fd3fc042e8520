/*
 * Turns each one-shot search entry event into a move to another screen. Search result events go
 * through the navigator, a redirect event opens its URL through the deep link launcher, and an
 * empty event opens the all-products browse page. Every branch then calls onDismiss, so the entry
 * screen is closed only after the next screen has been requested.
 */
package com.renmero.mobile.android.feature.search.entry.view

import android.app.Activity
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.search.entry.viewmodel.SearchEntryEvent
import com.renmero.mobile.android.feature.search.navigation.SearchFiltersNavigation
import com.renmero.mobile.android.feature.search.navigation.SearchNavigation
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams

/**
 * Keeps no state of its own, so one instance can handle any number of events in any order.
 */
class SearchEntryActionHandler @javax.inject.Inject constructor(
    private val navigator: Navigator,
    private val tracker: DeepLinkLauncher,
) {

    /**
     * This when is the function's expression body, so it must be exhaustive: a new
     * SearchEntryEvent type needs a branch here before the code compiles.
     */
    fun handleAction(event: SearchEntryEvent, activity: Activity, onDismiss: () -> Unit) =
        when (event) {
            is SearchEntryEvent.NavigateToSearchResultsEvent -> {
                // Opens the filterable results page with an empty SortAndFilterArguments and no
                // page view source; showInspireMe decides whether filters are enabled there.
                navigator.navigate(
                    SearchFiltersNavigation(
                        activity = activity,
                        query = event.searchTerm,
                        searchSource = event.searchSource,
                        sourceEventId = event.sourceEventId,
                        pageViewSource = null,
                        sortAndFilterArguments = SortAndFilterArguments(),
                        filtersEnabled = event.showInspireMe
                    )
                )
                onDismiss()
            }

            is SearchEntryEvent.NavigateToNlSearchResultsEvent -> {
                // Natural language results go to the plain search page, which takes no filter or
                // sort arguments.
                navigator.navigate(
                    SearchNavigation(
                        activity = activity,
                        query = event.searchTerm,
                        searchSource = event.searchSource,
                        sourceEventId = event.sourceEventId
                    )
                )
                onDismiss()
            }

            is SearchEntryEvent.NavigateToRedirectUrlEvent -> {
                tracker.launchDeepLink(
                    activity,
                    event.redirectUrl,
                    // The source event id is only passed on when the event has one
                    buildMap {
                        // When sourceEventId is null, return@buildMap leaves the builder before
                        // put, so the map is empty rather than holding a null value.
                        put(
                            "sourceEventId",
                            event.sourceEventId ?: return@buildMap
                        )
                    },
                    event.fallback,
                )
                onDismiss()
            }

            // EmptyEvent is a single object, so it is matched by equality rather than with is.
            SearchEntryEvent.EmptyEvent -> {
                navigator.navigate(
                    BrowseItemsParams(
                        activity = activity,
                        pageId = PageId.ALL_SHOP_PRODUCTS
                    )
                )
                onDismiss()
            }
        }
}
