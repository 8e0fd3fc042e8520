/*
 * Reports a web analytics page event when the try smart shop button has been seen. The page view
 * id serves as the session. serialize passes this event, that session, a fixed name and
 * description and an empty attribute list to a PageEvent constructor, then serializes the result
 * with the given config. Equality and hashing depend only on pageViewId, so two impressions in one
 * page view compare equal.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

class TrySmartShopButtonImpressionEvent(
    private val pageViewId: UUID,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig) = PageEvent(
        this,
        sessionId,
        "TRY_SMART_SHOP_BUTTON_VIEWED",
        "User has seen the try smart shop button",
        attributes = emptyList(),
    ).serialize(config)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrySmartShopButtonImpressionEvent) return false

        if (pageViewId != other.pageViewId) return false

        return true
    }

    override fun hashCode(): Int {
        return pageViewId.hashCode()
    }

    override fun toString(): String {
        return "TrySmartShopButtonImpressionEvent(pageViewId=$pageViewId)"
    }
}
