/*
 * Records that the user expanded the edit order options, as a web PageEvent whose attributes are
 * exactly those of the given order data. sessionId returns pageViewId, which is also the
 * PageEvent's page view id.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.lib.basket.analytics.model.BasketOrderAnalyticsData
import java.util.UUID

internal data class EditOrderOptionsExpandedEvent(
    val pageViewId: UUID,
    val data: BasketOrderAnalyticsData,
) : AnalyticsEvent(), WebEventSerializer {
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Nothing is added to data.attributes, so an empty list there yields an event with no
     * attributes.
     */
    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            e = this,
            pageViewId = sessionId,
            name = "EDIT_ORDER_OPTIONS_EXPANDED",
            description = "User expands edit order options",
            attributes = data.attributes,
        ).serialize(config)
    }
}
