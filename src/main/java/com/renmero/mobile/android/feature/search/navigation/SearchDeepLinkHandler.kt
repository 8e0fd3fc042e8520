/*
 * Handles search deep links. A UriMatcher is built on each call from two path patterns and accepts
 * any host. When a URI matches, the user is sent to the main screen. If SearchDeepLinks can parse
 * search parameters from the URI, the handler opens search results with those parameters plus
 * values looked up in the extra data map. Otherwise it opens the plain search screen. It returns
 * true for a matched link and false for any other URI.
 */
package com.renmero.mobile.android.feature.search.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.feature.search.SearchDeepLinks
import com.renmero.mobile.android.feature.search.SearchViewIds
import com.renmero.mobile.android.feature.search.results.ui.SearchResultsFragmentArgs
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import java.util.UUID
import javax.inject.Inject

class SearchDeepLinkHandler @Inject constructor(
    private val searchFeature: SearchDeepLinks,
    private val navigator: MainNavigator,
) : DeepLinkHandler {
    override fun handleDeepLink(activity: Activity, uri: Uri, data: Map<String, String>): Boolean {
        // The matcher is built on every call because its patterns are read from the activity's
        // string resources. NO_MATCH is the code returned when neither pattern fits.
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        // The "*" authority accepts any host, so only the path decides the match.
        uriMatcher.addURI("*", activity.getString(R.string.search_deep_link_path), SEARCH_NAVIGATION_ID)
        uriMatcher.addURI("*", activity.getString(R.string.search_deep_link_path_alternative), SEARCH_NAVIGATION_ID)

        return when (uriMatcher.match(uri)) {
            SEARCH_NAVIGATION_ID -> {
                // A null result means the URI matched but carried no usable search, which leads to
                // the else branch.
                val parameters = searchFeature.parseParameters(uri)

                if (parameters != null) {
                    navigator.navigateToMain(
                        activity,
                        SearchViewIds.searchResultsDestination,
                        SearchResultsFragmentArgs(
                                searchTerm = parameters.query,
                                searchSource = parameters.source,
                                sourceEventId = data["sourceEventId"] as? UUID,
                                source = data["source"] as? PageViewEvent.Source,
                                sortAndFilters = parameters.sortAndFilterArguments,
                            )
                                .toBundle(),
                        false,
                    )
                } else {
                    navigator.navigateToMain(
                        activity,
                        SearchViewIds.searchDestination,
                        Bundle(),
                        false,
                    )
                }

                // Both branches report the link as handled, even when parsing gave nothing.
                true
            }

            else -> false
        }
    }

    internal companion object {
        /**
         * Both patterns register this code, so either path lands in the same branch.
         */
        const val SEARCH_NAVIGATION_ID = 1
    }
}
