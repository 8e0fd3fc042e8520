/*
 * Records that one substitute product was shown, as a web analytics impression. serialize takes
 * the single payload from buildImpression, places it in an EventBatch tagged with the page view id
 * and this event's id, and returns the batch's own serialization.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class SubstituteImpressionEvent(
    val pageViewId: UUID,
    val productId: String,
    val retailerProductId: String,
    val sequence: Int,
    val quantity: Int
) : AnalyticsEvent(), WebEventSerializer {
    /**
     * Fixed at construction from pageViewId; serialize passes it to the batch as its session id.
     */
    override val sessionId: UUID = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        val impression = buildImpression(this)
        val batch = EventBatch(
            sessionId = sessionId,
            impressions = listOf(impression)
        )
        // Set before the batch is serialized so its output carries this event's id.
        batch.eventId = eventId
        return batch.serialize(config)
    }

    fun buildImpression(event: SubstituteImpressionEvent): EventBatch.ImpressionPayload {
        // Every field value is a string, so sequence and quantity are turned into decimal text;
        // for example, sequence 3 and quantity 2 become "3" and "2".
        val entryFields = listOf(
            EventBatch.ImpressionPayload.EntryField(key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.SUBSTITUTE_PRODUCT_ID, value = event.productId),
            EventBatch.ImpressionPayload.EntryField(key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.RETAILER_PRODUCT_ID, value = event.retailerProductId),
            EventBatch.ImpressionPayload.EntryField(key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.SEQUENCE, value = event.sequence.toString()),
            EventBatch.ImpressionPayload.EntryField(key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.QUANTITY, value = event.quantity.toString())
        )
        return EventBatch.ImpressionPayload(
            entryType = EventBatch.ImpressionPayload.EntryType.SUBSTITUTE_IMPRESSION,
            entryFields = entryFields
        )
    }
}
