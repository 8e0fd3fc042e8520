/*
 * Turns the display of a content block into a web analytics impression. The impression is an
 * EventBatch holding exactly one CONTENT_BLOCK_IMPRESSION entry with four fields: block type fixed
 * to IN_PAGE, entry id, entry name and advert id. Unlike the click event, it has no Firebase form
 * and omits the link type and target uri. The batch is keyed by the page view id.
 */
package com.renmero.mobile.android.feature.contentblock.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import java.util.UUID

public data class ContentBlockImpressionEvent(
    val contentBlock: ContentBlock,
    val pageViewId: UUID,
    val advertId: UUID,
) : AnalyticsEvent(), WebEventSerializer {

    /**
     * Reuses pageViewId, so an impression and a click built with the same pageViewId share a
     * session id.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        // A batch with a one-item impressions list; serializing several impressions at once would
        // mean several ContentBlockImpressionEvent instances.
        val eventBatch = EventBatch(
            sessionId = sessionId,
            impressions = listOf(
                EventBatch.ImpressionPayload(
                    entryType = EventBatch.ImpressionPayload.EntryType.CONTENT_BLOCK_IMPRESSION,
                    entryFields = listOf(
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.CONTENT_BLOCK_TYPE,
                            value = "IN_PAGE"
                        ),
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.CONTENT_BLOCK_ENTRY_ID,
                            value = contentBlock.id
                        ),
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.CONTENT_BLOCK_ENTRY_NAME,
                            value = contentBlock.name
                        ),
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.CONTENT_BLOCK_ADVERT_ID,
                            value = advertId.toString()
                        )
                    )
                )
            )
        )
        // Copies this event's eventId onto the batch before serializing, so the payload carries
        // the same id as this AnalyticsEvent.
        eventBatch.eventId = eventId
        return eventBatch.serialize(config)
    }
}
