/*
 * Records that the manage-substitutions card was shown, as a web analytics impression. serialize
 * puts the single payload from buildImpression into an EventBatch keyed by the page view id,
 * stamps this event's id on it, and lets the batch produce the string.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class ManageSubstitutionsCardImpressionEvent(
    val pageViewId: UUID,
    val orderId: String?,
    val isSubstitutionsEditable: Boolean?
) : AnalyticsEvent(), WebEventSerializer {
    /**
     * Set once at construction from pageViewId, so every batch from this event is tagged with that
     * page view.
     */
    override val sessionId: UUID = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        val impression = buildImpression(this)
        val batch = EventBatch(
            sessionId = sessionId,
            impressions = listOf(impression)
        )
        // Copies this event's eventId onto the batch before serializing, so the output carries it.
        batch.eventId = eventId
        return batch.serialize(config)
    }

    fun buildImpression(event: ManageSubstitutionsCardImpressionEvent): EventBatch.ImpressionPayload {
        // Two fields: the order id, where a null orderId becomes the text "null" through toString,
        // and a fixed card type.
        val entryFields = listOf(
            EventBatch.ImpressionPayload.EntryField(
                key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.ORDER_ID,
                value = event.orderId.toString()
            ),
            EventBatch.ImpressionPayload.EntryField(
                key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.CARD_TYPE,
                value = "substitutionsCard"
            )
        )
        return EventBatch.ImpressionPayload(
            entryType = EventBatch.ImpressionPayload.EntryType.CARD_IMPRESSION,
            entryFields = entryFields
        )
    }
}
