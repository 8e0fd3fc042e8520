package com.renmero.mobile.android.lib.quickadd.domain.analytics

import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.events.dto.PageEventDto
import com.renmero.mobile.android.service.analytics.reporters.web.WebReportable
import com.renmero.mobile.android.service.analytics.reporters.web.WebReporterServices

/**
 * A quick add [PageEvent] (built by [QuickAddAnalyticsEvents]) carried as a service-layer event, so
 * that PageViewEventReporterHelper can report it. Its web JSON is the service page event: the
 * page event's type name and description, and its attributes as name/value.
 */
class QuickAddPageEvent(val pageEvent: PageEvent) : Event(), WebReportable {

    override fun toWebEvent(services: WebReporterServices): String {
        val commonData = services.commonEventData
        return services.toJson(
            PageEventDto(
                PageEventDto.Data(
                    pageName = null,
                    pageOriginId = pageEvent.pageViewId.toString(),
                    sessionId = commonData.sessionId?.value,
                    time = commonData.timestamp,
                    type = pageEvent.type.name,
                    eventName = pageEvent.type.description,
                    attributes = pageEvent.attributes.map { PageEventDto.AttributeDto(it.key, it.value) },
                ),
            ),
        )
    }
}
