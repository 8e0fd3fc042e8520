/*
 * Records a click on the button that empties the whole basket, as a web PageEvent tied to the page
 * view id.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

internal data class EmptyBasketEvent(
    val pageViewId: UUID,
    val orderReference: String,
) : AnalyticsEvent(),
    WebEventSerializer {
    override val sessionId: UUID
        get() = pageViewId

    /**
     * orderReference is sent under the key orderId, the same key the other basket events in this
     * package use for the order.
     */
    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            e = this,
            pageViewId = sessionId,
            name = "EMPTY_BUTTON_CLICKED",
            description = "User clicked empty button",
            attributes = listOf(
                PageEvent.PageAttribute("orderId", orderReference),
            ),
        ).serialize(config)
    }
}
