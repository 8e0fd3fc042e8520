/*
 * Describes a click on the choose-preferred-substitute button. serialize sends the order id, the
 * unavailable product's ids and quantity, and whichever preferred-substitute fields are present as
 * a web page event. config reports only the unavailable item to Google Analytics as a
 * ManageSubstitutesEventV1, so the preferred-substitute fields appear only in the web payload.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ManageSubstitutesEventV1
import java.util.UUID

data class ChoosePreferredSubstituteClickedEvent constructor(
    val pageViewId: UUID,
    val orderID: String,
    val unavailableProductId: String,
    val unavailableProductName: String,
    val unavailableRetailerProductId: String,
    val unavailableQuantity: Int,
    val preferredSubstituteProductId: String?,
    val preferredSubstituteRetailerProductId: String?,
    val preferredSubstituteQuantity: Int?
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    override fun serialize(config: WebAnalyticsConfig): String {
        // These four attributes are always present. The quantity is sent as decimal text, so 3
        // becomes "3".
        val attributes = mutableListOf(
            PageEvent.PageAttribute(key = "ORDER_ID", value = orderID),
            PageEvent.PageAttribute(key = "UNAVAILABLE_PRODUCT_ID", value = unavailableProductId),
            PageEvent.PageAttribute(
                key = "UNAVAILABLE_RETAILER_PRODUCT_ID",
                value = unavailableRetailerProductId
            ),
            PageEvent.PageAttribute(
                key = "UNAVAILABLE_QUANTITY",
                value = unavailableQuantity.toString()
            )
        )

        // Each preferred-substitute field is appended only when it is non-null, in the order
        // product id, retailer id, quantity. Between four and seven attributes result, depending
        // on which of these fields are set.
        preferredSubstituteProductId?.let {
            attributes.add(
                PageEvent.PageAttribute(
                    key = "PREFERRED_SUBSTITUTE_PRODUCT_ID",
                    value = it
                )
            )
        }
        preferredSubstituteRetailerProductId?.let {
            attributes.add(
                PageEvent.PageAttribute(
                    key = "PREFERRED_SUBSTITUTE_RETAILER_PRODUCT_ID",
                    value = it
                )
            )
        }
        // A quantity of 0 is not null, so it is still sent, as "0".
        preferredSubstituteQuantity?.let {
            attributes.add(
                PageEvent.PageAttribute(
                    key = "PREFERRED_SUBSTITUTE_QUANTITY",
                    value = it.toString()
                )
            )
        }

        return PageEvent(
            this,
            pageViewId,
            "CHOOSE_PREFERRED_SUBSTITUTE_CLICKED",
            "User clicked on the choose preferred substitute button",
            attributes
        ).serialize(config)
    }

    /**
     * Rebuilt on every read. The retailer product id, not unavailableProductId, serves as the
     * original item id.
     */
    override val config: GoogleAnalyticsEvent
        get() = ManageSubstitutesEventV1(
            originalItemID = unavailableRetailerProductId,
            originalItemName = unavailableProductName,
            originalItemQuantity = unavailableQuantity,
        )
}
