/*
 * Records a click on the change-slot button while an order is being edited, serialized for the web
 * reporter as a PageEvent. The page view id serves as the session id, and the event passes itself
 * as e along with the name, description and order attributes.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.lib.basket.analytics.model.BasketOrderAnalyticsData
import java.util.UUID

internal data class EditPageChangeSlotButtonClickEvent(
    val pageViewId: UUID,
    val data: BasketOrderAnalyticsData,
) : AnalyticsEvent(), WebEventSerializer {
    override val sessionId: UUID get() = pageViewId

    /**
     * Attributes come only from data, unchanged, with no click-specific value added.
     */
    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            e = this,
            pageViewId = sessionId,
            name = "EDIT_PAGE_CHANGE_SLOT_BUTTON_CLICKED",
            description = "User clicked on change slot button in order edit mode",
            attributes = data.attributes,
        ).serialize(config)
    }
}
