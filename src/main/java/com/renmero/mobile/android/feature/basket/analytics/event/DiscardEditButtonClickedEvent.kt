/*
 * Records a click on the discard-edit button as a web PageEvent built from an explicit Type. This
 * event's eventId is copied onto the PageEvent before it serializes, so the output carries that
 * id.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.lib.basket.analytics.model.BasketOrderAnalyticsData
import java.util.UUID

internal data class DiscardEditButtonClickedEvent(
    val pageViewId: UUID,
    val isConfirmed: Boolean,
    val orderData: BasketOrderAnalyticsData,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "DISCARD_EDIT_BUTTON_CLICKED",
                description = "User clicked discard button"
            ),
            attributes = buildList {
                // isConfirmed true becomes "confirmed" and false becomes "cancelled", so both
                // outcomes are reported under one event name; this attribute comes before the
                // order attributes.
                add(PageEvent.PageAttribute("userAction", if (isConfirmed) "confirmed" else "cancelled"))
                addAll(orderData.attributes)
            }
        ).apply { eventId = this@DiscardEditButtonClickedEvent.eventId }.serialize(config)
    }
}
