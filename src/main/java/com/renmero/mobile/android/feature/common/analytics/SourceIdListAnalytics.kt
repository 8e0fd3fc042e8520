/*
 * Sends back-to-top analytics events through the page view tracker. A click is always reported. An
 * impression is sent only when the current page view id differs from the one last recorded.
 */
package com.renmero.mobile.android.feature.common.analytics

import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.BackToTopClickEvent
import com.renmero.mobile.android.core.analytics.events.BackToTopImpressionEvent
import com.renmero.mobile.android.core.ui.list.BackToTopAnalytics
import java.util.UUID

class SourceIdListAnalytics @javax.inject.Inject constructor(private val analyticsTracker: PageViewTracker) : BackToTopAnalytics {

    /**
     * Starts as null, so the first non-null page view id always triggers an impression.
     */
    private var lastSourceId: UUID? = null

    override fun onBackToTopClicked() {
        analyticsTracker.setEventListener(::BackToTopClickEvent)
    }

    // Reports the impression only once per page view
    override fun onBackToTopShown() {
        // A null page view id sends nothing and leaves lastSourceId as it was. Only the last id is
        // kept, so ids A, A, B send two impressions, and A, B, A send three.
        analyticsTracker.currentPageViewId?.let { currentSourceId ->
            if (currentSourceId != lastSourceId) {
                lastSourceId = currentSourceId
                analyticsTracker.setEventListener(::BackToTopImpressionEvent)
            }
        }
    }
}
