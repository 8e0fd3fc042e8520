/*
 * Records that the modal for cancelling an upcoming order was shown, serialized for the web
 * reporter as a PageEvent with an explicit Type. The attribute list starts with the userAction
 * string and then appends every attribute from orderData. This event's eventId is copied onto the
 * PageEvent before it serializes.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.lib.basket.analytics.model.BasketOrderAnalyticsData
import java.util.UUID

internal data class CancelOrderModalDisplayedEvent(
    val pageViewId: UUID,
    val userAction: String,
    val orderData: BasketOrderAnalyticsData,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        return PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "CANCEL_ORDER_MODAL_DISPLAYED",
                description = "A modal was shown to cancel an upcoming order"
            ),
            attributes = buildList {
                // userAction is passed through unchanged and always comes first, ahead of the
                // shared order attributes.
                add(PageEvent.PageAttribute("userAction", userAction))
                addAll(orderData.attributes)
            }
        ).apply { eventId = this@CancelOrderModalDisplayedEvent.eventId }.serialize(config)
    }
}
