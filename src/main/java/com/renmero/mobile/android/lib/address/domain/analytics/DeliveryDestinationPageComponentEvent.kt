/*
 * Wraps a page view id and a list of proposition analytics as an analytics event that serializes
 * itself to JSON as a batch of impression payloads, one per proposition. The page view id doubles
 * as the session id of the batch.
 */
package com.renmero.mobile.android.lib.address.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.dto.PageComponentEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.analytics.util.toDto
import com.renmero.mobile.android.lib.address.dds.bottomsheet.PropositionAnalytics
import java.util.UUID

data class DeliveryDestinationPageComponentEvent(
    val pageViewId: UUID,
    val propositions: List<PropositionAnalytics>,
) : AnalyticsEvent(), WebEventSerializer {
    /**
     * The batch is keyed by this value, so events built for the same page view share a session id.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Builds the batch from the session id and the mapped impressions, converts it with toDto and
     * encodes it with the PageComponentEventDto serializer from the supplied config.
     */
    override fun serialize(config: WebAnalyticsConfig): String {
        return config.serializeToJson(
            toDto(EventBatch(sessionId, toPropositionEvents())),
            PageComponentEventDto.serializer(),
        )
    }

    /**
     * Each proposition maps to one modal-option impression with id, name and state-name fields in
     * that order. The slot-available field is added last only when isSlotAvailable is non-null, so
     * isSlotAvailable = false gives four fields ending in "false", and null gives three.
     */
    fun toPropositionEvents(): List<EventBatch.ImpressionPayload> {
        return propositions.map { propositionEvent ->
            EventBatch.ImpressionPayload(
                entryType = EventBatch.ImpressionPayload.EntryType.DELIVERY_DESTINATION_MODAL_PROPOSITION_OPTION_IMPRESSION,
                entryFields =
                    listOfNotNull(
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.DELIVERY_PROPOSITION_ID,
                            value = propositionEvent.propositionId,
                        ),
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.DELIVERY_PROPOSITION_NAME,
                            value = propositionEvent.name,
                        ),
                        EventBatch.ImpressionPayload.EntryField(
                            key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.DELIVERY_PROPOSITION_STATE,
                            value = propositionEvent.state.name,
                        ),
                        propositionEvent.isSlotAvailable?.let {
                            EventBatch.ImpressionPayload.EntryField(
                                key = EventBatch.ImpressionPayload.EntryField.EntryFieldKey.DELIVERY_PROPOSITION_SLOT_AVAILABLE,
                                value = it.toString(),
                            )
                        },
                    ),
            )
        }
    }
}
