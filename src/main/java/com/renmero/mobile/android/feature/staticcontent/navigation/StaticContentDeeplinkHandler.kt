/*
 * Checks whether a deeplink targets a legal page or a static-content page and, if so, opens the
 * customer information details screen. Legal pages are found by comparing the resolved path with a
 * string resource, and their id and type come from query parameters. Static-content pages are
 * found with a UriMatcher over two configured paths, their id is taken from the URI path, and
 * their type falls back to Html. Any other link returns false and nothing is navigated.
 */
package com.renmero.mobile.android.feature.staticcontent.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.feature.staticcontent.utils.UriQueryReader
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticPageType
import com.renmero.mobile.android.lib.staticcontent.navigation.CustomerInformationDetailsNavigationParams
import java.util.UUID
import javax.inject.Inject

internal class StaticContentDeeplinkHandler @Inject constructor(
    private val resolver: UriPathResolver,
    private val navigator: Navigator,
) : DeepLinkHandler {

    override fun handleDeepLink(activity: Activity, deeplink: Uri, extras: Map<String, String>): Boolean {
        // This is an exact string comparison between the resolver's output and the configured
        // legal path.
        val isLegalPage = resolver.resolvePath(deeplink) == activity.getString(ResourceIds.legalPageDeeplinkPath)
        val isStaticContentPage = matchesPageUri(activity, deeplink)

        // Neither form matched, so the link is not handled here.
        if (!isLegalPage && !isStaticContentPage) {
            return false
        }

        // When the link is a legal page, that branch wins even if the static-content pattern also
        // matched.
        val contentId = if (isLegalPage) {
            UriQueryReader.INSTANCE.getPrimaryParameter(activity, deeplink)
        } else {
            extractPath(activity, deeplink)
        }
        val type = if (isLegalPage) {
            // A missing or unrecognised second parameter gives null, and that null later becomes
            // Html at the navigate call.
            UriQueryReader.INSTANCE.getSecondaryParameter(activity, deeplink)?.toStaticPageType()
        } else {
            null
        }
        val source = extras["source"] as PageViewEvent.Source?
        val sourceEventId = extras["sourceEventId"] as UUID?

        navigator.navigate(
            CustomerInformationDetailsNavigationParams(
                fromActivity = activity,
                contentPageId = contentId,
                type = type ?: StaticPageType.Html,
                source = source,
                sourceId = sourceEventId,
            ),
        )
        // Returning true signals that the link was consumed after navigation was requested.
        return true
    }

    // Last path segment of the part of the path matched by the configured pattern
    private fun extractPath(activity: Activity, deeplink: Uri) =
        activity.getString(ResourceIds.staticContentPathPattern).toRegex()
            .find(deeplink.path.orEmpty())?.value
            ?.substringAfterLast('/')
            .orEmpty()

    /**
     * A new matcher is built on each call. The "*" authority accepts any host, and both paths
     * register code 1, so a match on either one counts; no match returns NO_MATCH.
     */
    private fun matchesPageUri(activity: Activity, deeplink: Uri) =
        UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("*", activity.getString(ResourceIds.staticContentPageUriPath), 1)
            addURI("*", activity.getString(ResourceIds.staticContentPageUriPathAlternative), 1)
        }.match(deeplink) == 1

    /**
     * This uses the same string-to-type table as StaticPageMapper.toPage.
     */
    private fun String.toStaticPageType() =
        when (this) {
            "componentized" -> StaticPageType.Componentized
            "html" -> StaticPageType.Html
            else -> null
        }

    companion object
}
