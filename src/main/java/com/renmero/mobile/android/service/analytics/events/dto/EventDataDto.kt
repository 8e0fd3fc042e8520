/*
 * Carries one page-attributes event in the JSON shape written by Gson: an event id, session id,
 * timestamp, page view id and a list of page attributes. Two internal constructors fill it, and
 * both take the session id and timestamp from the same CommonEventData.
 */
package com.renmero.mobile.android.service.analytics.events.dto

import com.google.gson.annotations.SerializedName
import com.renmero.mobile.android.service.analytics.CommonEventData
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent
import org.joda.time.DateTime
import java.util.Locale
import java.util.UUID

data class EventDataDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("timestamp")
    val timestamp: DateTime,
    @SerializedName("pageViewId")
    val pageViewId: String,
    @SerializedName("pageAttributes")
    val pageAttributes: List<PageAttributeDto>
) {

    /**
     * sessionId is null whenever commonEventData.sessionId is null. The page view id is lowercased with
     * Locale.US so the text does not depend on the device locale.
     */
    internal constructor(eventId: String, event: PageAttributesEvent, commonEventData: CommonEventData) : this(
        id = eventId,
        sessionId = commonEventData.sessionId?.value,
        timestamp = commonEventData.timestamp,
        pageViewId = event.pageViewId.toString().lowercase(Locale.US),
        pageAttributes = event.attributes.map(::PageAttributeDto)
    )

    /**
     * This constructor takes a raw UUID and attributes already converted to PageAttributeDto, so
     * none are mapped here. The session id, timestamp and lowercased page view id come out the
     * same way as in the event-based constructor.
     */
    internal constructor(eventId: String, pageViewId: UUID, attributes: List<PageAttributeDto>, commonEventData: CommonEventData) : this(
        id = eventId,
        sessionId = commonEventData.sessionId?.value,
        timestamp = commonEventData.timestamp,
        pageViewId = pageViewId.toString().lowercase(Locale.US),
        pageAttributes = attributes
    )
}
