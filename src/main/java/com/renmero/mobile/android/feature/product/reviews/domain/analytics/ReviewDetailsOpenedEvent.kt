/*
 * Analytics event recording that the review image gallery was opened, converted to a PageEvent for
 * web reporting. serialize builds a PageEvent typed REVIEW_IMAGE_GALLERY_OPENED with one reviewId
 * attribute, copies this event's eventId onto it and then lets that PageEvent serialize itself
 * with the same config.
 */
package com.renmero.mobile.android.feature.product.reviews.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class ReviewDetailsOpenedEvent(val pageViewId: UUID, val reviewId: String) :
    AnalyticsEvent(), WebEventSerializer {

    /**
     * The session id is the page view id, so this event and the PageEvent it produces share one
     * identifier.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * The eventId copy must happen before serializing, so the output carries this event's id
     * rather than the PageEvent's own.
     */
    override fun serialize(config: WebAnalyticsConfig) =
        PageEvent(
                pageViewId = sessionId,
                type =
                    PageEvent.Type(
                        name = "REVIEW_IMAGE_GALLERY_OPENED",
                        description = "User opened the review image gallery.",
                    ),
                attributes = listOf(PageEvent.PageAttribute(key = "reviewId", value = reviewId)),
            )
            .apply { this.eventId = this@ReviewDetailsOpenedEvent.eventId }
            .serialize(config)
}
