/*
 * Analytics event recording a tap on the control that opens the device language settings; for the
 * web reporter it builds a PageEvent with the fixed CHANGE_LANGUAGE_CLICKED type and serializes
 * that.
 */
package com.renmero.mobile.android.feature.settings.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class SelectLanguageClickEvent(val pageViewId: UUID) : AnalyticsEvent(), WebEventSerializer {

    /**
     * No page attributes are attached, so each instance differs only in its pageViewId.
     */
    override fun serialize(webConfig: WebAnalyticsConfig): String =
        PageEvent(
            this,
            pageViewId,
            "CHANGE_LANGUAGE_CLICKED",
            "User clicked button to take them to device settings page to change language",
            emptyList(),
        ).serialize(webConfig)
}
