/*
 * Reports a tap on the manage substitutions button to two reporters. Firebase reads config, and
 * the web reporter calls serialize, which builds a PageEvent with the order id as its only
 * attribute.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SelectNavigationEventV1
import java.util.UUID

data class ManageSubstitutionsClickEvent(
    val pageViewId: UUID,
    val orderID: String
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    override val sessionId: UUID = pageViewId

    /**
     * The location and name are fixed, so this payload never varies with the order; a new object
     * is built on each read.
     */
    override val config: GoogleAnalyticsEvent
        get() = SelectNavigationEventV1(
            location = "order_details",
            name = "manage_substitutes"
        )

    override fun serialize(config: WebAnalyticsConfig): String {
        val pageAttributes = listOf(
            PageEvent.PageAttribute("ORDER_ID", orderID)
        )

        // The PageEvent receives this event and sessionId as its page view id, and it produces the
        // final string.
        return PageEvent(
            e = this,
            pageViewId = sessionId,
            name = "MANAGE_SUBSTITUTIONS_BUTTON_CLICKED",
            description = "User clicked on the manage substitutions button which moves them down the page to the subs",
            attributes = pageAttributes
        ).serialize(config)
    }
}
