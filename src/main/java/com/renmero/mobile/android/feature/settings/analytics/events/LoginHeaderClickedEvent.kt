/*
 * Analytics event recording a tap on the log-in header; for the web reporter it builds a PageEvent
 * with a fixed type string and description and returns that event's serialization.
 */
package com.renmero.mobile.android.feature.settings.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class LoginHeaderClickedEvent(val pageViewId: UUID) : AnalyticsEvent(), WebEventSerializer {

    /**
     * No page attributes are passed, so instances differ only in pageViewId.
     */
    override fun serialize(webConfig: WebAnalyticsConfig): String =
        PageEvent(
            this,
            pageViewId,
            "LOGIN_HEADER_CLICKED",
            "User clicked Log in from the More screen's logged-out entry point",
            emptyList(),
        ).serialize(webConfig)
}
