/*
 * Reports a tab click in a browse container as a web page event: serialize wraps the page view id
 * and the tab event type's name and description in a PageEvent. It then hands the string encoding
 * to that PageEvent.
 */
package com.renmero.mobile.android.feature.browse.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class BrowseContainerTabComponentClickEvent(
    val pageViewId: UUID,
    val eventType: ContainerTabEventType,
) : AnalyticsEvent(), WebEventSerializer {
    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            pageViewId = pageViewId,
            type = PageEvent.Type(name = eventType.type, description = eventType.description),
        ).apply {
            // Copies this event's eventId onto the wrapper, so the serialized output carries the
            // id of the event that was reported.
            eventId = this@BrowseContainerTabComponentClickEvent.eventId
        }.serialize(config)
    }
}
