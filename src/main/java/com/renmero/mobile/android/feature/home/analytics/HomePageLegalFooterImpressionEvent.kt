/*
 * Reports that the footer legal text was shown on the home page, for the web analytics reporter.
 * serialize builds an EventBatch keyed by the page view id, holding one
 * FOOTER_LEGAL_TEXT_IMPRESSION payload with no entry fields. AnalyticsEventMapper turns it into a
 * DTO, and config encodes that DTO with the PageComponentEventDto serializer.
 */
package com.renmero.mobile.android.feature.home.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.dto.PageComponentEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.analytics.util.AnalyticsEventMapper
import java.util.UUID

internal class HomePageLegalFooterImpressionEvent(val pageViewId: UUID) :
    AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        val dto = AnalyticsEventMapper.toDto(
            EventBatch(
                sessionId = sessionId,
                impressions = listOf(
                    EventBatch.ImpressionPayload(
                        entryType = EventBatch.ImpressionPayload.EntryType.FOOTER_LEGAL_TEXT_IMPRESSION,
                        entryFields = emptyList(),
                    ),
                ),
            ).apply {
                // Here the eventId is copied unconditionally, unlike FabImpressionEvent, which
                // checks hasEventId() first.
                eventId = this@HomePageLegalFooterImpressionEvent.eventId
            },
        )

        return config.serializeToJson(dto, PageComponentEventDto.serializer())
    }

    /**
     * Only pageViewId decides equality, so impressions from the same page view are equal whatever
     * their eventIds; hashCode uses that same single field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomePageLegalFooterImpressionEvent) return false

        if (pageViewId != other.pageViewId) return false

        return true
    }

    override fun hashCode(): Int {
        return pageViewId.hashCode()
    }

    override fun toString(): String = "HomePageLegalFooterImpressionEvent(pageViewId=$pageViewId)"
}
