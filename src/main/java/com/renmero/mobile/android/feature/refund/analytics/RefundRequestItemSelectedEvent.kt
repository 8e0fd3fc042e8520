/*
 * Logs the user's choice of an item for refund as a web page event. It carries order, product,
 * quantity, reason category, reason and an optional comment, all as plain strings. The reporter
 * calls serialize with its config to get the encoded event.
 */
package com.renmero.mobile.android.feature.refund.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class RefundRequestItemSelectedEvent(
    val pageViewId: UUID,
    val orderId: String,
    val productId: String,
    val quantity: String,
    val refundReasonCategory: String,
    val refundReason: String,
    val comment: String?
) : AnalyticsEvent(),
    WebEventSerializer {

    /**
     * The page view id doubles as the session id and is what PageEvent receives as pageViewId.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Copies this event's eventId onto the PageEvent, then encodes it with the given config.
     */
    override fun serialize(config: WebAnalyticsConfig): String =
        PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(name = "REFUND_REQUEST_ITEM_SELECTED", description = "User selected item for refund"),
            attributes = listOfNotNull(
                PageEvent.PageAttribute("orderId", orderId),
                PageEvent.PageAttribute("productId", productId),
                PageEvent.PageAttribute("quantity", quantity),
                PageEvent.PageAttribute("refundReasonCategory", refundReasonCategory),
                PageEvent.PageAttribute("refundReason", refundReason),
                comment?.let { PageEvent.PageAttribute("comment", it) }
            )
        ).apply { eventId = this@RefundRequestItemSelectedEvent.eventId }.serialize(config)
}
