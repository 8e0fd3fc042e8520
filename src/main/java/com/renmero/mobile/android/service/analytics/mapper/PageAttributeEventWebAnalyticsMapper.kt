/*
 * Turns a PageAttributeEvent into a Gson JSON string holding its name, attributes and page view
 * id, plus the provider's session id and timestamp and the fixed EVENT_INTENT value.
 */
package com.renmero.mobile.android.service.analytics.mapper

import com.google.gson.Gson
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.WebAnalyticsMapper
import com.renmero.mobile.android.service.analytics.events.PageAttributeEvent
import com.renmero.mobile.android.service.analytics.events.dto.PageAttributeEventDto
import java.util.Locale

class PageAttributeEventWebAnalyticsMapper(
    private val gson: Gson,
    private val commonEventDataProvider: CommonEventDataProvider
) : WebAnalyticsMapper {

    override fun map(event: Event): String {
        require(event is PageAttributeEvent)

        val commonData = commonEventDataProvider.get()

        // The page view id is lowercased under Locale.US so the text does not depend on the device
        // locale, and the attributes are copied into a list.
        val dto = PageAttributeEventDto(
            PageAttributeEventDto.Data(
                event.name,
                commonData.sessionId?.value,
                commonData.timestamp,
                event.pageViewId.toString().lowercase(Locale.US),
                EVENT_INTENT,
                event.attributes.toList()
            )
        )

        return gson.toJson(dto)
    }
}
