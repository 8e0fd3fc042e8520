/*
 * Emits a web page event when the refund request exit dialog is shown, tagged with the order id
 * and bound to the current page view.
 */
package com.renmero.mobile.android.feature.refund.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class RefundRequestExitDialogDisplayedEvent(
    val pageViewId: UUID,
    val orderId: String
) : AnalyticsEvent(),
    WebEventSerializer {

    /**
     * Makes the page view id serve as the session id, and serialize passes the same value as the
     * PageEvent's pageViewId.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Assigning eventId before serialize makes the encoded PageEvent carry this event's id.
     */
    override fun serialize(config: WebAnalyticsConfig): String =
        PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "REFUND_REQUEST_EXIT_DIALOG_DISPLAYED",
                description = "Refund request confirm exit dialog displayed"
            ),
            attributes = listOf(
                PageEvent.PageAttribute("orderId", orderId)
            )
        ).apply { eventId = this@RefundRequestExitDialogDisplayedEvent.eventId }.serialize(config)
}
