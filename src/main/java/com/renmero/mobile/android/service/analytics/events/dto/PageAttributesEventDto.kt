package com.renmero.mobile.android.service.analytics.events.dto

import com.google.gson.annotations.SerializedName
import com.renmero.mobile.android.service.analytics.CommonEventData
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent

/**
 * Gson writes this as one object whose only key, "pageAttributesEvent", holds the event data.
 */
data class PageAttributesEventDto(
    @SerializedName("pageAttributesEvent")
    val data: EventDataDto,
) {
    constructor(eventId: String, event: PageAttributesEvent, commonEventData: CommonEventData) :
        this(EventDataDto(eventId, event, commonEventData))
}
