/*
 * Describes the display of a substitute overlay for one product. serialize sends the order,
 * product and retailer product ids as a web page event. config turns the retailer id, the name and
 * the substitute flag into a ViewSubstituteDetailsEventV1.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SubstituteType
import com.renmero.mobile.android.googleanalytics.ViewSubstituteDetailsEventV1
import java.util.UUID

data class BopSubstituteOverlayDisplayedEvent constructor(
    val pageViewId: UUID,
    val orderID: String,
    val productId: String,
    val productName: String,
    val isSubstitute: Boolean,
    val retailerProductId: String,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    override fun serialize(config: WebAnalyticsConfig): String {
        // All three attributes are always present. productName and isSubstitute are not sent on
        // the web side at all.
        val attributes = mutableListOf(
            PageEvent.PageAttribute(key = "ORDER_ID", value = orderID),
            PageEvent.PageAttribute(key = "PRODUCT_ID", value = productId),
            PageEvent.PageAttribute(key = "RETAILER_PRODUCT_ID", value = retailerProductId)
        )

        return PageEvent(
            this,
            pageViewId,
            "BOP_SUBSTITUTE_OVERLAY_DISPLAYED",
            "An overlay of a proposed substitute BOP is displayed after the user clicks on the product in the CHOOSE_SUBSTITUTE_OVERLAY",
            attributes
        ).serialize(config)
    }

    /**
     * Rebuilt on every read. isSubstitute selects the type: true gives SubstituteType.Substitute
     * and false gives SubstituteType.Unavailable. The event carries the retailer product id, not
     * productId.
     */
    override val config: GoogleAnalyticsEvent
        get() = ViewSubstituteDetailsEventV1(
            itemID = retailerProductId,
            itemName = productName,
            type = if (isSubstitute) SubstituteType.Substitute else SubstituteType.Unavailable
        )
}
