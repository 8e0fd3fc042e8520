/*
 * Reports to the web analytics reporter that the toast saying the substitution edit cut-off has
 * passed was shown; serialize turns it into a PageEvent tagged with the page view id and the order
 * id.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class SubstitutionsCutOffToastDisplayedEvent(
    val pageViewId: UUID,
    val orderID: String
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        val pageAttributes = listOf(
            PageEvent.PageAttribute("ORDER_ID", orderID)
        )

        // The name and description are fixed text, so the order id attribute and the page view id
        // are the only parts that vary between instances.
        return PageEvent(
            e = this,
            pageViewId = sessionId,
            name = "SUBSTITUTE_CUT_OFF_TOAST_DISPLAYED",
            description = "User sees the cut off time for editing has passed toast notification when they refresh the order details page",
            attributes = pageAttributes
        ).serialize(config)
    }
}
