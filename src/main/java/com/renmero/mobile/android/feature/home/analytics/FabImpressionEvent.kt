/*
 * Records that a floating action button was shown on a page, for the web analytics reporter.
 * serialize builds an EventBatch keyed by the page view id. The batch holds one FAB_IMPRESSION
 * payload with a single FAB_TYPE field set to "slot booking". AnalyticsEventMapper turns the batch
 * into a DTO, and config then encodes it as JSON with the PageComponentEventDto serializer.
 */
package com.renmero.mobile.android.feature.home.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.dto.PageComponentEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.analytics.util.AnalyticsEventMapper
import java.util.UUID

internal class FabImpressionEvent(val pageViewId: UUID) : AnalyticsEvent(), WebEventSerializer {

    /**
     * The page view id serves as the session id, so the batch is grouped by page view.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        val dto = AnalyticsEventMapper.toDto(
            EventBatch(
                sessionId = sessionId,
                impressions = listOf(
                    EventBatch.ImpressionPayload(
                        entryType = EventBatch.ImpressionPayload.EntryType.FAB_IMPRESSION,
                        entryFields = listOf(
                            EventBatch.ImpressionPayload.EntryField(
                                key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.FAB_TYPE,
                                value = "slot booking",
                            ),
                        ),
                    ),
                ),
            ).apply {
                // The eventId is copied only when hasEventId() reports one; otherwise the batch's
                // eventId stays as constructed.
                if (this@FabImpressionEvent.hasEventId()) eventId = this@FabImpressionEvent.eventId
            },
        )

        return config.serializeToJson(dto, PageComponentEventDto.serializer())
    }

    /**
     * Equality and hashing use only sessionId, so two FAB impressions in the same page view are
     * equal whatever their eventIds.
     */
    override fun equals(other: Any?): Boolean = other is FabImpressionEvent && other.sessionId == sessionId

    override fun hashCode(): Int = sessionId.hashCode()
}
