/*
 * Handles browse deep links by matching the URI path against two paths read from string resources.
 * On a match it pulls a category id from the URI with the parser and navigates to the browse items
 * screen with that id. It returns true only when a path matched, an id was found and navigation
 * was requested.
 */
package com.renmero.mobile.android.feature.browse.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams
import java.util.UUID
import javax.inject.Inject

class BrowseDeepLinkHandler @Inject constructor(
    private val uriResolver: DeepLinkParser,
    private val navigator: Navigator,
) : DeepLinkHandler {

    override fun handleDeepLink(activity: Activity, uri: Uri, params: Map<String, String>): Boolean {
        // A new matcher is built on each call. The * authority accepts any host, so only the path
        // decides the match, and unmatched URIs return false.
        return when (UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("*", activity.getString(ResourceIds.browseListDeepLinkPath), 1)
            addURI("*", activity.getString(ResourceIds.browseParameterDeepLinkPath), 2)
        }.match(uri)) {
            1 -> uriResolver.getLastListParameter(uri)
            2 -> uriResolver.getParameter(uri)
            else -> null
        }?.let { pageId ->
            navigator.navigate(
                BrowseItemsParams(
                    activity = activity,
                    title = params["title"] as? String ?: " ",
                    categoryId = pageId,
                    sourceEventId = params["sourceEventId"] as? UUID,
                    source = params["source"] as? PageViewEvent.Source,
                ),
            )
            true
        } ?: false
    }

    companion object
}
