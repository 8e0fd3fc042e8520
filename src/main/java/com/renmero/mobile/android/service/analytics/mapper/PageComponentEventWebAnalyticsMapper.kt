/*
 * Checks that the event is a PageComponentEvent and lets the event build its own web analytics
 * JSON from the injected WebReporterServices; for any other Event type, require throws.
 */
package com.renmero.mobile.android.service.analytics.mapper

import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.WebAnalyticsMapper
import com.renmero.mobile.android.service.analytics.events.PageComponentEvent
import com.renmero.mobile.android.service.analytics.reporters.web.WebReporterServices

class PageComponentEventWebAnalyticsMapper(
    private val webReporterServices: WebReporterServices
) : WebAnalyticsMapper {

    override fun map(event: Event): String {
        require(event is PageComponentEvent)
        return event.toWebAnalyticsJson(webReporterServices)
    }
}
