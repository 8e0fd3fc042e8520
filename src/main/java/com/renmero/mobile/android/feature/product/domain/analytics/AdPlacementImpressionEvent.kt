/*
 * An analytics event stating that ad placements were shown on one page view. The page view id
 * serves as the session id, and getItems() folds all placement track ids into a single
 * AD_PLACEMENT impression.
 */
package com.renmero.mobile.android.feature.product.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.AnalyticsEventType
import com.renmero.mobile.android.core.analytics.events.ImpressionEvent
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceItemSource
import java.util.UUID

class AdPlacementImpressionEvent(
    val pageViewId: UUID,
    val placementTrackIds: List<String>,
) : AnalyticsEvent(), ContentExperienceItemSource {
    override val sessionId get() = pageViewId

    override fun getItems(): List<ImpressionEvent> {
        // Track ids pass through unfiltered, so blanks and duplicates are kept, and an empty list
        // still yields one impression.
        return listOf(ImpressionEvent(sessionId, AnalyticsEventType.AD_PLACEMENT, placementTrackIds))
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AdPlacementImpressionEvent -> false
            pageViewId != other.pageViewId -> false
            placementTrackIds != other.placementTrackIds -> false
            else -> true
        }

    /**
     * Combines the same two fields that equals() compares, so equal events hash alike.
     */
    override fun hashCode(): Int {
        var result = pageViewId.hashCode()
        result = 31 * result + placementTrackIds.hashCode()
        return result
    }

    override fun toString(): String = "AdPlacementImpressionEvent(pageViewId=$pageViewId, placementTrackIds=$placementTrackIds)"
}
