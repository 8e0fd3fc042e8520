/*
 * Reports a web analytics page event when the user clicks the try smart shop button in the
 * trolley. The event uses the page view id as its session and carries no attributes. serialize
 * builds a PageEvent with a fixed name and description, copies this event's eventId into it and
 * serializes it with the given config. Equality and hashing depend only on pageViewId.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

class TrySmartShopButtonClickedEvent(
    private val pageViewId: UUID,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "TRY_SMART_SHOP_BUTTON_CLICKED",
                description = "User clicks on the trolley try smart shop button",
            ),
        ).apply { eventId = this@TrySmartShopButtonClickedEvent.eventId }
            .serialize(config)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrySmartShopButtonClickedEvent) return false
        if (pageViewId != other.pageViewId) return false

        return true
    }

    override fun hashCode(): Int {
        return pageViewId.hashCode()
    }

    override fun toString(): String {
        return "TrySmartShopButtonClickedEvent(pageViewId=$pageViewId)"
    }
}
