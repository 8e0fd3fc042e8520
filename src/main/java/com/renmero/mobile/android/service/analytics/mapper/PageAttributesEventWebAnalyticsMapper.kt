/*
 * Serialises a PageAttributesEvent with Gson by wrapping its eventId, the event itself and a fresh
 * CommonEventDataProvider snapshot in a PageAttributesEventDto, which decides the JSON layout.
 */
package com.renmero.mobile.android.service.analytics.mapper

import com.google.gson.Gson
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.WebAnalyticsMapper
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent
import com.renmero.mobile.android.service.analytics.events.dto.PageAttributesEventDto

class PageAttributesEventWebAnalyticsMapper(
    private val gson: Gson,
    private val commonEventDataProvider: CommonEventDataProvider
) : WebAnalyticsMapper {

    override fun map(event: Event): String {
        // Any other Event type fails here with IllegalArgumentException.
        require(event is PageAttributesEvent)

        return gson.toJson(
            PageAttributesEventDto(
                event.eventId,
                event,
                commonEventDataProvider.get()
            )
        )
    }
}
