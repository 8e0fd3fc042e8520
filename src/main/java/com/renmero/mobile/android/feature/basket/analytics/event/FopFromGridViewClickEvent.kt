/*
 * Records a click on a FOP in the basket's grid view, serialized for the web reporter as a
 * PageEvent that passes the event itself as e.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.lib.basket.analytics.model.BasketOrderAnalyticsData
import java.util.UUID

internal data class FopFromGridViewClickEvent(
    val pageViewId: UUID,
    val data: BasketOrderAnalyticsData,
) : AnalyticsEvent(), WebEventSerializer {
    override val sessionId: UUID
        get() = pageViewId

    /**
     * The order attributes pass through unchanged as the event's whole attribute list, and the
     * page view id serves both as sessionId and as the PageEvent's pageViewId.
     */
    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            e = this,
            pageViewId = sessionId,
            name = "FOP_CLICKED_FROM_GRID_VIEW",
            description = "User clicked on a FOP to reveal details remaining on Trolley page",
            attributes = data.attributes,
        ).serialize(config)
    }
}
