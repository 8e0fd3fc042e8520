/*
 * Reports that the back-to-top button was shown, as an EventBatch holding a single impression with
 * no entry fields.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class BackToTopImpressionEvent(val pageViewId: UUID) : AnalyticsEvent(), WebEventSerializer {
    /**
     * The page view id is passed as the batch's sessionId, and this event's eventId is copied onto
     * the batch before it serializes.
     */
    override fun serialize(config: WebAnalyticsConfig) = EventBatch(
        sessionId = pageViewId,
        impressions = listOf(
            EventBatch.ImpressionPayload(
                entryType = EventBatch.ImpressionPayload.EntryType.BACK_TO_TOP_BUTTON_IMPRESSION,
                entryFields = listOf(),
            ),
        ),
    ).also { it.eventId = eventId }.serialize(config)
}
