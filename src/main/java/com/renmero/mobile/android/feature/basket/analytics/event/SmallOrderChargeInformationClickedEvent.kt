/*
 * Reports a tap on the small order charge information icon or Learn More link as a web page event.
 * The event is tagged with the order id, the page type and optional charge text.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class SmallOrderChargeInformationClickedEvent(
    val pageViewId: UUID,
    val orderId: String,
    val chargeInfo: String?,
    val pageId: PageId,
) : AnalyticsEvent(), WebEventSerializer {
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Builds the PageEvent with named arguments and copies this event's eventId onto it before
     * serializing, so the payload carries the same event id as this event.
     */
    override fun serialize(config: WebAnalyticsConfig) = PageEvent(
        pageViewId = sessionId,
        type = PageEvent.Type(
            name = "SMALL_ORDER_CHARGE_COMPONENT_CLICKED",
            description = "User clicked the small order charge information icon or Learn More link",
        ),
        attributes = buildList {
            add(PageEvent.PageAttribute("orderId", orderId))
            add(PageEvent.PageAttribute("pageType", pageId.id))
            // chargeInfo is added only when it is not null, so the attributes hold either two or
            // three entries.
            chargeInfo?.let { add(PageEvent.PageAttribute("chargeInfo", it)) }
        },
    ).also { it.eventId = eventId }.serialize(config)
}
