/*
 * Analytics event recording a tap on the register header; web serialization wraps it in a
 * PageEvent with a fixed REGISTER_HEADER_CLICKED type and description and returns that event's
 * output.
 */
package com.renmero.mobile.android.feature.settings.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class RegisterHeaderClickedEvent(val pageViewId: UUID) : AnalyticsEvent(), WebEventSerializer {

    /**
     * The attribute list is empty, so pageViewId is the only value that varies between instances.
     */
    override fun serialize(webConfig: WebAnalyticsConfig): String =
        PageEvent(
            this,
            pageViewId,
            "REGISTER_HEADER_CLICKED",
            "User clicked Register from the More screen's logged-out entry point",
            emptyList(),
        ).serialize(webConfig)
}
