/*
 * Reports to the web analytics reporter that the toast about substitution choices not being saved
 * because of a technical issue was shown.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class SubstitutionsTechnicalIssueToastDisplayedEvent(
    val pageViewId: UUID,
    val orderID: String
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID = pageViewId

    /**
     * Same shape as the cut-off toast event: one ORDER_ID attribute, sessionId as the page view
     * id, and a fixed name and description passed to PageEvent, which produces the string.
     */
    override fun serialize(config: WebAnalyticsConfig): String {
        val pageAttributes = listOf(
            PageEvent.PageAttribute("ORDER_ID", orderID)
        )

        return PageEvent(
            e = this,
            pageViewId = sessionId,
            name = "SUBSTITUTE_TECHNICAL_ISSUE_TOAST_DISPLAYED",
            description = "User sees the we couldn't save your substitution choices due to a technical issue toast notification when they have tried to update their substitute",
            attributes = pageAttributes
        ).serialize(config)
    }
}
