/*
 * Builds impression and click events from a banner and hands them to the analytics manager,
 * dropping any call that has no page view id. Both paths resolve the same link path: the target's
 * analytics link if present, else the banner's target URI, parsed by the URI parser. Impressions
 * are deduplicated through an in-memory set that persists until clearSeenImpressions empties it,
 * while clicks are sent every time.
 */
package com.renmero.mobile.android.lib.advertisement.analytics

import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.util.UriAnalyticsParser
import com.renmero.mobile.android.lib.advertisement.analytics.event.BannerClickedEvent
import com.renmero.mobile.android.lib.advertisement.analytics.event.BannerImpressionEvent
import com.renmero.mobile.android.service.analytics.AnalyticsManager

import java.util.HashSet
import java.util.UUID

import timber.log.Timber

internal class BannerAnalyticsReporterImpl(
    private val analyticsManager: AnalyticsManager,
    private val uriAnalyticsParser: UriAnalyticsParser,
) : BannerAnalyticsReporter {

    /**
     * Holds every impression already sent, matched by BannerImpressionEvent equals and hashCode.
     */
    private val reportedImpressions = HashSet<BannerImpressionEvent>()

    override fun reportImpression(
        pageViewId: UUID?,
        banner: Banner,
        bannerImageUrl: String?,
        bannerLocation: BannerLocation,
        bannerIndex: Int?,
    ) {
        pageViewId ?: return // Only process events if PVID is available

        // Falls back to targetUri when there is no target or its analytics link is null.
        val bannerAnalyticsLink = banner.target?.analyticsLink ?: banner.targetUri
        val bannerAnalyticsLinkPath = uriAnalyticsParser.parsePath(bannerAnalyticsLink)

        val impressionEvent = BannerImpressionEvent(banner, pageViewId, bannerLocation, bannerImageUrl, bannerAnalyticsLinkPath, bannerIndex)
        sendImpressionEvent(impressionEvent)
    }

    override fun reportClick(
        pageViewId: UUID?,
        banner: Banner,
        bannerImageUrl: String?,
        bannerLocation: BannerLocation,
        bannerIndex: Int?,
    ): UUID? {
        pageViewId ?: return null // Only process events if PVID is available

        val bannerAnalyticsLink = banner.target?.analyticsLink ?: banner.targetUri
        val bannerAnalyticsLinkPath = uriAnalyticsParser.parsePath(bannerAnalyticsLink)

        val clickEvent = BannerClickedEvent(banner, pageViewId, bannerLocation, bannerImageUrl, bannerAnalyticsLinkPath, bannerIndex)
        return sendClickEvent(clickEvent)
    }

    override fun clearSeenImpressions() {
        reportedImpressions.clear()
    }

    private fun sendClickEvent(event: BannerClickedEvent): UUID? {
        Timber.i("Reporting BannerClickedEvent.")
        // Hands back whatever the analytics manager returns for this event.
        return analyticsManager.report(event)
    }

    private fun sendImpressionEvent(event: BannerImpressionEvent) {
        // An event equal to one already in the set is dropped, so it is reported only once until
        // clearSeenImpressions runs.
        if (reportedImpressions.contains(event)) return

        Timber.i("Reporting BannerDisplayedEvent")
        reportedImpressions.add(event)
        analyticsManager.report(event)
    }
}
