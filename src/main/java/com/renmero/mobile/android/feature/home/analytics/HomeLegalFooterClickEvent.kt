/*
 * Reports a click on a link in the home footer legal text to the web analytics reporter. serialize
 * builds a PageEvent of type FOOTER_LEGAL_TEXT_LINK_CLICKED, tied to the page view id, with the
 * clicked link as its LINK_VALUE attribute. It then leaves JSON encoding to PageEvent.serialize,
 * using the same config.
 */
package com.renmero.mobile.android.feature.home.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

internal class HomeLegalFooterClickEvent(val pageViewId: UUID, val analyticsLink: String) :
    AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "FOOTER_LEGAL_TEXT_LINK_CLICKED",
                description = "User clicked on a link within the footer legal text component",
            ),
            attributes = listOf(
                PageEvent.PageAttribute("LINK_VALUE", analyticsLink),
            ),
        ).apply {
            // The eventId is copied before serialising, so the output carries this event's id.
            eventId = this@HomeLegalFooterClickEvent.eventId
        }.serialize(config)
    }

    /**
     * Equality covers both the page view id and the link, so clicks on different links in one page
     * view stay distinct; hashCode combines the same two fields in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeLegalFooterClickEvent) return false

        if (pageViewId != other.pageViewId) return false
        return analyticsLink == other.analyticsLink
    }

    override fun hashCode(): Int {
        var result = pageViewId.hashCode()
        result = 31 * result + analyticsLink.hashCode()
        return result
    }

    override fun toString(): String =
        "HomeLegalFooterClickEvent(pageViewId=$pageViewId, analyticsLink=$analyticsLink)"
}
