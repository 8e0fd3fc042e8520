/*
 * Reports that the user collapsed the summary component, serialized as a page event for the web
 * reporter.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class SummaryCollapsedEvent(
    val pageViewId: UUID,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        // Wraps a PageEvent with no attributes and copies this event's eventId onto it, so the
        // emitted JSON carries that id.
        return PageEvent(
            pageViewId = pageViewId,
            type = PageEvent.Type(
                name = "SUMMARY_COMPONENT_COLLAPSED",
                description = "User collapsed the summary component",
            ),
        ).also { it.eventId = this.eventId }
            .serialize(config)
    }
}
