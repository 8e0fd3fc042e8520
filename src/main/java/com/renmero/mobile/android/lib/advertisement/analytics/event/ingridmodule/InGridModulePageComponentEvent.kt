/*
 * Reports an in-grid module impression to web analytics only; it has no Firebase payload.
 * serialize wraps one grid impression, built by buildGridImpression from the module's
 * InGridModuleAnalyticsData and its sequence, in an event batch carrying this event's session id
 * and eventId. The batch is then mapped to a DTO and written as JSON.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.event.ingridmodule

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryType
import com.renmero.mobile.android.core.analytics.events.dto.PageComponentEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.analytics.util.AnalyticsEventMapper
import java.util.UUID

data class InGridModulePageComponentEvent(
    val pageViewId: UUID,
    val sequence: Int,
    val analyticsData: InGridModuleAnalyticsData
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        val eventBatch =
            EventBatch(
                sessionId = sessionId,
                impressions = listOf(buildGridImpression())
            ).apply {
                eventId = this@InGridModulePageComponentEvent.eventId
            }
        // Goes through the mapper and the page component DTO serializer rather than
        // EventBatch.serialize, so the JSON shape follows PageComponentEventDto.
        val dto = AnalyticsEventMapper.toDto(eventBatch)
        return config.serializeToJson(dto, PageComponentEventDto.serializer())
    }

    fun buildGridImpression(): ImpressionPayload {
        // Segment ids are sent as one string from List.toString, so ids a and b give "[a, b]" and
        // an empty list gives "[]".
        val segmentIdList = analyticsData.segments.map { segment -> segment.segmentId }
        // All six entries are always sent; a null trackId becomes the text "null" rather than
        // being left out, the item count goes as text (6 becomes "6"), and the grid type is the
        // fixed label "In-Grid Module".
        return ImpressionPayload(
            entryType = EntryType.GRID_IMPRESSION,
            entryFields =
                listOf(
                    EntryField(EntryFieldKey.ENTRY_ID, analyticsData.moduleId),
                    EntryField(EntryFieldKey.GRID_ID, analyticsData.trackId.toString()),
                    EntryField(EntryFieldKey.GRID_LAYOUT, analyticsData.itemCount.toString()),
                    EntryField(EntryFieldKey.SEQUENCE, sequence.toString()),
                    EntryField(EntryFieldKey.GRID_TYPE, "In-Grid Module"),
                    EntryField(EntryFieldKey.SEGMENT_ID, segmentIdList.toString())
                )
        )
    }
}
