/*
 * Analytics event for a top-tab tap, reported two ways: to the web reporter as a TOP_TAB_CLICKED
 * PageEvent carrying the tab's id and title, and through the Firebase config as a
 * SelectTabEventV1. Both are derived on demand from pageViewId and topTab.
 */
package com.renmero.mobile.android.feature.settings.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.settings.ui.DialogItem
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SelectTabEventV1
import java.util.UUID

data class TopTabItemClickedEvent(
    val pageViewId: UUID,
    val topTab: DialogItem.DialogItemEvent.DialogItemEventFirst,
) :
    AnalyticsEvent(),
    WebEventSerializer,
    FirebaseReporterConfig {

    /**
     * The positionSeen attribute reuses topTab.id, and the eventId in scope is copied onto the
     * PageEvent before serializing so both objects carry the same id.
     */
    override fun serialize(webConfig: WebAnalyticsConfig): String = PageEvent(
        this.pageViewId,
        PageEvent.Type(
            name = "TOP_TAB_CLICKED",
            description = "User clicked top tab to be redirected to the page linked to the top tab",
        ),
        listOf(
            PageEvent.PageAttribute(
                key = "id",
                value = topTab.id,
            ),
            PageEvent.PageAttribute(
                key = "label",
                value = topTab.title,
            ),
            PageEvent.PageAttribute(
                key = "positionSeen",
                value = topTab.id,
            ),
        ),
    )
        .also { it.eventId = eventId }
        .serialize(webConfig)

    override val config: GoogleAnalyticsEvent get() {
        return SelectTabEventV1(
            id = topTab.id.toDouble(),
            index = topTab.id.toDouble(),
            location = "not-in-drop-down",
            name = topTab.title,
            target = topTab.id,
        )
    }
}
