/*
 * Describes the closing of the choose-substitute overlay and produces only a web page-event
 * payload, since this event has no Firebase config.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class ChoosePreferredSubstituteOverlayClosedEvent(
    val pageViewId: UUID,
    val orderID: String,
    val unavailableProductId: String?,
    val unavailableRetailerProductId: String?
) : AnalyticsEvent(), WebEventSerializer {

    override fun serialize(config: WebAnalyticsConfig): String {
        // toString on a nullable String produces the text "null" when the id is absent, so all
        // three keys are always present.
        val attributes = mutableListOf(
            PageEvent.PageAttribute(key = "ORDER_ID", value = orderID),
            PageEvent.PageAttribute(key = "UNAVAILABLE_PRODUCT_ID", value = unavailableProductId.toString()),
            PageEvent.PageAttribute(
                key = "UNAVAILABLE_RETAILER_PRODUCT_ID",
                value = unavailableRetailerProductId.toString()
            ),
        )

        return PageEvent(
            this,
            pageViewId,
            "CHOOSE_PREFERRED_SUBSTITUTE_OVERLAY_CLOSED",
            "User closed the choose substitute overlay.",
            attributes
        ).serialize(config)
    }
}
