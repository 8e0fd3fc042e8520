/*
 * Reports that the refund request exit dialog was dismissed, sending it as a close-button click
 * page event that carries only the order id.
 */
package com.renmero.mobile.android.feature.refund.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class RefundRequestExitDialogDismissedEvent(
    val pageViewId: UUID,
    val orderId: String
) : AnalyticsEvent(),
    WebEventSerializer {

    /**
     * Uses the page view id as the session id; the same value becomes the PageEvent's pageViewId
     * below.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * The eventId is copied onto the PageEvent before encoding, so the serialized output keeps
     * this object's id.
     */
    override fun serialize(config: WebAnalyticsConfig): String =
        PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "REFUND_REQUEST_EXIT_CLOSE_BUTTON_CLICKED",
                description = "The user clicked the close button on refund request confirm exit dialog"
            ),
            attributes = listOf(
                PageEvent.PageAttribute("orderId", orderId)
            )
        ).apply { eventId = this@RefundRequestExitDialogDismissedEvent.eventId }.serialize(config)
}
