/*
 * Defines how banner impressions and clicks are reported against a page view, and how the record
 * of impressions already sent is reset.
 */
package com.renmero.mobile.android.lib.advertisement.analytics

import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation

import java.util.UUID

interface BannerAnalyticsReporter {
    fun reportImpression(pageViewId: UUID?, banner: Banner, bannerImageUrl: String?, bannerLocation: BannerLocation, bannerIndex: Int?)
    /**
     * Returns a UUID or null; the implementation in this package returns null when no page view id
     * is given.
     */
    fun reportClick(pageViewId: UUID?, banner: Banner, bannerImageUrl: String?, bannerLocation: BannerLocation, bannerIndex: Int?): UUID?
    fun clearSeenImpressions()
}
