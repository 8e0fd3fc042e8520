/*
 * Turns one proposition-card impression into a web analytics payload. The event is built from a
 * page-view id and a PropositionAnalytics value. serialize wraps them in an EventBatch with a
 * single impression entry, copies this event's eventId onto the batch, converts it to a DTO and
 * passes it to the config's JSON serializer.
 */
package com.renmero.mobile.android.feature.address.dds.mini.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.dto.PageComponentEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.analytics.util.toDto
import com.renmero.mobile.android.lib.address.dds.bottomsheet.PropositionAnalytics

import java.util.UUID

data class MiniDdsPropositionCardImpressionEvent(
    val pageViewId: UUID,
    val proposition: PropositionAnalytics,
) : AnalyticsEvent(), WebEventSerializer {
    /**
     * The batch reports the page-view id as its session id, so all impressions from one page view
     * carry the same session id.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        return EventBatch(
            sessionId,
            listOf(
                EventBatch.ImpressionPayload(
                    entryType = EventBatch.ImpressionPayload.EntryType.MINI_DDS_PROPOSITION_CARD_IMPRESSION,
                    entryFields = listOfNotNull(
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.DELIVERY_PROPOSITION_ID,
                            value = proposition.propositionId,
                        ),
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.DELIVERY_PROPOSITION_NAME,
                            value = proposition.name,
                        ),
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.DELIVERY_PROPOSITION_STATE,
                            value = proposition.state.name,
                        ),
                        proposition.isSlotAvailable?.let {
                            // Slot availability is optional. When isSlotAvailable is null,
                            // listOfNotNull drops this field and the entry has three fields
                            // instead of four; otherwise true or false is sent as the string
                            // "true" or "false".
                            EventBatch.ImpressionPayload.EntryField(
                                key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.DELIVERY_PROPOSITION_SLOT_AVAILABLE,
                                value = it.toString(),
                            )
                        },
                    ),
                ),
            ),
        ).apply {
            // The batch is a new object, so this event's eventId is copied onto it; the label is
            // needed because a bare eventId inside apply would refer to the batch's own property.
            eventId = this@MiniDdsPropositionCardImpressionEvent.eventId
        }.let { event ->
            config.serializeToJson(event.toDto(), PageComponentEventDto.serializer())
        }
    }
}
