/*
 * Reports a click on the back-to-top button by building a PageEvent with a fixed type name and
 * description and serializing it with the given config.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class BackToTopClickEvent(val pageViewId: UUID) : AnalyticsEvent(), WebEventSerializer {
    /**
     * Copying eventId onto the PageEvent makes its serialized output carry this event's id.
     */
    override fun serialize(config: WebAnalyticsConfig): String = PageEvent(
        pageViewId = pageViewId,
        type = PageEvent.Type(
            name = "BACK_TO_TOP_BUTTON_CLICKED",
            description = "User clicked on the back to top button.",
        ),
    ).also { it.eventId = eventId }.serialize(config)
}
