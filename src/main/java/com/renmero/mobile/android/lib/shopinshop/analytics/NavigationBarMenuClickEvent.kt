/*
 * Reports a tap on the navigation menu button as a web PageEvent named NAV_MENU_CLICKED, whose
 * only attribute, TOTAL_ITEMS, carries the item count as text. It has no Firebase form, and like
 * the item-click event it reuses the page view id as its session id.
 */
package com.renmero.mobile.android.lib.shopinshop.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

internal data class NavigationBarMenuClickEvent(
    private val pageViewId: UUID,
    val totalItems: Int,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        val pageEvent =
            PageEvent(
                pageViewId = sessionId,
                type =
                    PageEvent.Type(
                        name = "NAV_MENU_CLICKED",
                        description = "User clicked on the navigation menu button",
                    ),
                attributes =
                    listOf(
                        PageEvent.PageAttribute(
                            key = "TOTAL_ITEMS",
                            value = totalItems.toString(),
                        ),
                    ),
            )
        // The inherited eventId is copied onto the page event ahead of serialization, as in the
        // item-click event.
        pageEvent.eventId = eventId
        return pageEvent.serialize(config)
    }
}
