/*
 * Reports related-products button clicks and impressions by giving PageViewTracker an event
 * factory through setEventListener. Clicks are always passed on. Impressions need a current page
 * view id and are dropped when they equal the last one sent.
 */
package com.renmero.mobile.android.lib.product.recommend.analytics

import com.renmero.mobile.android.core.analytics.PageViewTracker
import java.util.UUID

internal class RelatedProductsTracker @javax.inject.Inject constructor(
    private val analytics: PageViewTracker
) {

    /**
     * Compared by data-class equality, so a new page view id or product id lets the next
     * impression through.
     */
    private var lastEvent: RelatedProductsButtonImpressionEvent? = null

    fun trackClick(triggerProductId: String, totalProducts: Int) {
        // Here the page view id is supplied by the tracker when it calls the listener.
        analytics.setEventListener { pageViewId: UUID ->
            RelatedProductsButtonClickEvent(
                pageViewId = pageViewId,
                triggerProductId = triggerProductId,
                totalProducts = totalProducts
            )
        }
    }

    fun trackImpression(triggerProductId: String) {
        // With no current page view, the impression is skipped and lastEvent stays as it was.
        val pageViewId = analytics.currentPageViewId ?: return
        val event = RelatedProductsButtonImpressionEvent(pageViewId, triggerProductId)

        // Skip repeated impressions for the same page view and product
        if (event != lastEvent) {
            // Ignores the id it is given and returns the event built above.
            analytics.setEventListener { _: UUID -> event }
            lastEvent = event
        }
    }
}
