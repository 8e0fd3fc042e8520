/*
 * Analytics event that records one impression of the simple proposition selector. serialize wraps
 * a single impression entry in an EventBatch tied to the page view, then writes it as JSON through
 * the web config. Optional fields are left out of the entry when null.
 */
package com.renmero.mobile.android.feature.address.dds.simple

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField
import com.renmero.mobile.android.core.analytics.events.dto.PageComponentEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.analytics.util.toDto
import com.renmero.mobile.android.lib.address.mapper.DeliveryOption
import java.util.UUID

internal data class SimplePropositionSelectorImpressionEvent(
    private val pageViewId: UUID,
    private val deliveryOption: DeliveryOption?,
    private val isTemporary: Boolean,
    private val propositionId: String?,
    private val propositionName: String?
) : AnalyticsEvent(), WebEventSerializer {

    /**
     * The page view id serves as the session id, so impressions group by page view.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        val batch = EventBatch(
            sessionId = sessionId,
            impressions = listOf(
                ImpressionPayload(
                    entryType = ImpressionPayload.EntryType.HOMEPAGE_BOX_DDS_IMPRESSION,
                    entryFields = listOfNotNull(
                        deliveryOption?.let { EntryField(EntryField.EntryFieldKey.DELIVERY_OPTION, it.name) },
                        EntryField(EntryField.EntryFieldKey.IS_TEMPORARY, isTemporary.toString()),
                        propositionId?.let { EntryField(EntryField.EntryFieldKey.DELIVERY_PROPOSITION_ID, it) },
                        propositionName?.let { EntryField(EntryField.EntryFieldKey.DELIVERY_PROPOSITION_NAME, it) }
                    )
                )
            )
        ).also { it.eventId = eventId }
        // The batch is converted to its DTO and encoded with that DTO's serializer. The eventId
        // set just above is carried into the output.
        return config.serializeToJson(batch.toDto(), PageComponentEventDto.serializer())
    }
}
