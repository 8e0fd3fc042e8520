/*
 * Checks the banner impression deduplication in AdvertisementAnalyticsTracker. The tracker gets an
 * EventIdProvider that stores each event it is asked to give an id to, so the events list records
 * everything the tracker emits. It also gets an identity string transformer. report always sends
 * the same banner and arguments, and only the page view id varies.
 */
package com.renmero.mobile.android.feature.advertisement.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.lib.advertisement.analytics.event.BannerImpressionEvent
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2
import com.renmero.mobile.android.lib.advertisement.domain.model.AdTarget
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertSegmentId
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

/** Banner impressions are reported once per banner and page view until the tracker is flushed; a page view id is required. */
class AdvertisementAnalyticsTrackerTest {

    /**
     * Filled only from createEventId, so its size equals the number of events the tracker
     * produced.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    private val tracker = AdvertisementAnalyticsTracker(
        object : EventIdProvider {
            override fun createEventId(initialEvent: AnalyticsEvent): UUID = UUID.randomUUID().also { events.add(initialEvent) }
        },
        object : StringTransformer {
            override fun transform(str: String?): String? = str
        },
    )
    private val banner = object : Advertisement {
        override val id = "banner-1"
        override val layoutType: AdPlacement2? = null
        override val format: AdFormat? = null
        override val name = "Summer"
        override val description: String? = "https://example.com/summer"
        override val imageUrl: String? = null
        override val analyticsName = "banner"
        override val analyticsInfo = ContentSource.CONTENTFUL
        override val deeplink: String? = null
        override val productIds = emptyList<AdvertSegmentId>()
        override val action: AdTarget? = null
    }

    /**
     * Everything except pageViewId is fixed, so repeated calls describe the same impression.
     */
    private fun report(pageViewId: UUID?) = tracker.reportBannerImpression(
        pageViewId, banner, "img/summer.png", "track-1", null, AdPlacement.SEARCH, "", 0, true, null, null,
    )

    @Test
    fun deduplicatesImpressionsPerPageViewUntilFlushed() {
        val pageViewId = UUID.randomUUID()
        report(pageViewId)
        report(pageViewId)
        // The second report for the same page view adds no further impression event.
        assertEquals(1, events.filterIsInstance<BannerImpressionEvent>().size)

        // flush clears what the tracker remembers, so the third report counts again. A total of 2
        // also shows that no event of another kind was emitted.
        tracker.flush()
        report(pageViewId)
        assertEquals(2, events.size)
    }

    @Test
    fun reportsNothingWithoutAPageView() {
        // With no page view id, nothing reaches the id provider.
        report(null)
        assertEquals(0, events.size)
    }
}
