/*
 * Logs a tap on the cancel button of the refund request exit dialog as a web page event, keyed by
 * page view and carrying the order id as its only attribute.
 */
package com.renmero.mobile.android.feature.refund.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class RefundRequestExitDialogCancelButtonClickedEvent(
    val pageViewId: UUID,
    val orderId: String
) : AnalyticsEvent(),
    WebEventSerializer {

    /**
     * The page view id doubles as the session id and is what serialize sends as the PageEvent's
     * pageViewId.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Setting eventId on the PageEvent before serializing ties the encoded event to this object's
     * id.
     */
    override fun serialize(config: WebAnalyticsConfig): String =
        PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "REFUND_REQUEST_EXIT_CANCEL_BUTTON_CLICKED",
                description = "The user clicked the cancel button on refund request confirm exit dialog"
            ),
            attributes = listOf(
                PageEvent.PageAttribute("orderId", orderId)
            )
        ).apply { eventId = this@RefundRequestExitDialogCancelButtonClickedEvent.eventId }.serialize(config)
}
