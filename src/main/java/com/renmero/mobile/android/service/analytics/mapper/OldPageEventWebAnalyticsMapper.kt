/*
 * Serialises an OldPageEvent to a JSON string with Gson, merging the event's own fields with the
 * session id and timestamp from CommonEventDataProvider into a PageEventDto.
 */
package com.renmero.mobile.android.service.analytics.mapper

import com.google.gson.Gson
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.WebAnalyticsMapper
import com.renmero.mobile.android.service.analytics.events.OldPageEvent
import com.renmero.mobile.android.service.analytics.events.dto.PageEventDto

class OldPageEventWebAnalyticsMapper(
    private val gson: Gson,
    private val commonEventDataProvider: CommonEventDataProvider
) : WebAnalyticsMapper {

    override fun map(event: Event): String {
        // require throws IllegalArgumentException for any other Event type, so only OldPageEvent
        // may be routed here.
        require(event is OldPageEvent)

        val commonData = commonEventDataProvider.get()

        val dto = PageEventDto(
            PageEventDto.Data(
                event.name,
                event.pageViewId.toString(),
                commonData.sessionId?.value,
                commonData.timestamp,
                event.pageType.name,
                event.pageType.key,
                event.attributes.map {
                    // Each attribute becomes its type key plus value, keeping list order.
                    PageEventDto.AttributeDto(
                        it.type.key,
                        it.value
                    )
                }
            )
        )

        return gson.toJson(dto)
    }
}
