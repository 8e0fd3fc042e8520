/*
 * Logs that the user removed an item from the refund request, as a web page event carrying the
 * order id and product id.
 */
package com.renmero.mobile.android.feature.refund.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class RefundRequestItemCancelledEvent(
    val pageViewId: UUID,
    val orderId: String,
    val productId: String
) : AnalyticsEvent(),
    WebEventSerializer {

    /**
     * The page view id is reused as the session id and is also sent as the PageEvent's pageViewId.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Attributes go out in a fixed order, orderId then productId, and the eventId is copied over
     * before encoding.
     */
    override fun serialize(config: WebAnalyticsConfig): String =
        PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(name = "REFUND_REQUEST_ITEM_CANCELLED", description = "User cancelled selection of refund request item"),
            attributes = listOf(
                PageEvent.PageAttribute("orderId", orderId),
                PageEvent.PageAttribute("productId", productId)
            )
        ).apply { eventId = this@RefundRequestItemCancelledEvent.eventId }.serialize(config)
}
