/*
 * Defines the analytics event sent when a user picks an option in the category filter drop-down,
 * carrying the page view id and the chosen category. Serializing it builds a PageEvent keyed by
 * that id, with the category as its one attribute, then copies this event's id across and returns
 * the page event's output.
 */
package com.renmero.mobile.android.feature.filters.ui.categories

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class CategoryFilterOptionClickedEvent(
    val pageViewId: UUID,
    val category: String,
) : AnalyticsEvent(),
    WebEventSerializer {

    /**
     * The page view id doubles as the session id, so events from one page view share it.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        val pageEvent = PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type("CATEGORY_FILTER_OPTION_CLICKED", "User clicked an option in the category filter drop down"),
            attributes = listOf(
                PageEvent.PageAttribute("FILTER_OPTION_CLICKED", category),
            ),
        )
        // Copied so the serialized page event carries this event's id.
        pageEvent.eventId = eventId
        return pageEvent.serialize(config)
    }
}
