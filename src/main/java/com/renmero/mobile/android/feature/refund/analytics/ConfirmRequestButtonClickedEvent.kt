/*
 * Turns a tap on the confirm-request button into a web page event that carries the order id. The
 * reporter calls serialize with its config and gets back the encoded string.
 */
package com.renmero.mobile.android.feature.refund.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class ConfirmRequestButtonClickedEvent(
    val pageViewId: UUID,
    val orderId: String
) : AnalyticsEvent(),
    WebEventSerializer {

    /**
     * Exposes the page view id as the session id, and serialize passes this same value to
     * PageEvent as its pageViewId.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Copies this event's eventId onto the PageEvent before encoding, so the output carries this
     * object's id.
     */
    override fun serialize(config: WebAnalyticsConfig): String =
        PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(name = "CONFIRM_REQUEST_BUTTON_CLICKED", description = "User clicked confirm request button"),
            attributes = listOf(
                PageEvent.PageAttribute("orderId", orderId)
            )
        ).apply { eventId = this@ConfirmRequestButtonClickedEvent.eventId }.serialize(config)
}
