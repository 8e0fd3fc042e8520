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
    override val pageViewId: UUID,
    val topTab: DialogItem.DialogItemEvent.DialogItemEventFirst,
) :
    AnalyticsEvent(),
    WebEventSerializer,
    FirebaseReporterConfig {

    /**
     * This PageEvent constructor takes no source event, so eventId is copied on before serializing
     * to keep the web event tied to this one.
     */
    override fun serialize(webConfig: WebAnalyticsConfig): String = PageEvent(
        this.pageViewId,
        PageEvent.EventType(
            WebPageId = "TOP_TAB_CLICKED",
            friendlyName = "User clicked top tab to be redirected to the page linked to the top tab",
        ),
        listOf(
            PageEvent.PageAttribute(
                id = "id",
                value = topTab.id,
            ),
            PageEvent.PageAttribute(
                id = "label",
                value = topTab.title,
            ),
            PageEvent.PageAttribute(
                id = "positionSeen",
                value = topTab.id,
            ),
        ),
    )
        .also { it.eventId = eventId }
        .serialize(webConfig)

    override val config: GoogleAnalyticsEvent get() {
        return SelectTabEventV1(
            tabPosition = topTab.id.toDouble(),
            tabID = topTab.id,
            attachedCategoryID = "not-in-drop-down",
            tabY = topTab.id.toDouble(),
            tabName = topTab.title,
        )
    }
}
