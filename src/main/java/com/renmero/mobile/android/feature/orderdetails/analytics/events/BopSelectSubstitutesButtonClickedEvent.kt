/*
 * Describes the click that confirms a substitute choice and renders it two ways: serialize builds
 * a web page-event payload, and config maps the fields onto a ConfirmSubstituteEventV1 for the
 * Firebase reporter. The two outputs use different subsets of the fields. The product name, the
 * quantities and the preselected item reach only the Google Analytics event, and the order id
 * reaches only the web payload. Both are computed on demand from the immutable constructor values,
 * so the order of calls does not matter.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.ConfirmSubstituteEventV1
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import java.util.UUID

data class BopSelectSubstitutesButtonClickedEvent constructor(
    val pageViewId: UUID,
    val orderID: String,
    val unavailableProductId: String,
    val unavailableRetailerProductId: String,
    val unavailableProductName: String,
    val unavailableProductQuantity: Int,
    val confirmedProductId: String?,
    val confirmedRetailerProductId: String?,
    val confirmedSubstituteQuantity: Int?,
    val confirmedSubstituteTitle: String?,
    val confirmedItemIndex: Int?,
    val preselectedItemID: String?,
    val preselectedItemName: String?,
    val preselectedItemQuantity: Int?,
    val substituteSelected: SubstituteSelection,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    override fun serialize(config: WebAnalyticsConfig): String {
        // The four attributes that are always sent come first, and the optional ones are appended
        // after them in a fixed order. A payload with every confirmed value set therefore has
        // seven attributes, and one with none has four.
        val attributes = mutableListOf(
            PageEvent.PageAttribute(key = "ORDER_ID", value = orderID),
            PageEvent.PageAttribute(key = "UNAVAILABLE_PRODUCT_ID", value = unavailableProductId),
            PageEvent.PageAttribute(key = "UNAVAILABLE_RETAILER_PRODUCT_ID", value = unavailableRetailerProductId),
            PageEvent.PageAttribute(key = "SUBSTITUTE_SELECTED", value = substituteSelected.name),
        )

        // Each confirmed value is added only when it is non-null, so a choice without a confirmed
        // product leaves these keys out instead of sending empty values.
        confirmedProductId?.let { productId ->
            attributes.add(
                PageEvent.PageAttribute(
                    key = "CONFIRMED_PRODUCT_ID",
                    value = productId
                )
            )
        }

        confirmedRetailerProductId?.let { retailerProductId ->
            attributes.add(
                PageEvent.PageAttribute(
                    key = "CONFIRMED_RETAILER_PRODUCT_ID",
                    value = retailerProductId
                )
            )
        }

        // The index is sent under the key CONFIRMED_PRODUCT_SEQUENCE as decimal text, so index 2
        // becomes "2".
        confirmedItemIndex?.let { index ->
            attributes.add(
                PageEvent.PageAttribute(
                    key = "CONFIRMED_PRODUCT_SEQUENCE",
                    value = index.toString()
                )
            )
        }

        return PageEvent(
            this,
            pageViewId,
            "BOP_SELECT_SUBSTITUTES_BUTTON_CLICKED",
            "User clicked on the select substitutes button in the BOP overlay to confirm the substitute",
            attributes
        ).serialize(config)
    }

    /**
     * Rebuilt on every read. substituteOptOut is true only for NO_SUB and false for any other
     * selection. Null confirmed fields stay null here, whereas serialize drops them.
     */
    override val config: GoogleAnalyticsEvent
        get() = ConfirmSubstituteEventV1(
            confirmedItemID = confirmedRetailerProductId,
            confirmedItemIndex = confirmedItemIndex,
            confirmedItemName = confirmedSubstituteTitle,
            confirmedItemQuantity = confirmedSubstituteQuantity,
            originalItemID = unavailableRetailerProductId,
            originalItemName = unavailableProductName,
            originalItemQuantity = unavailableProductQuantity,
            preselectedItemID = preselectedItemID,
            preselectedItemName = preselectedItemName,
            preselectedItemQuantity = preselectedItemQuantity,
            substituteOptOut = substituteSelected == SubstituteSelection.NO_SUB,
        )
}
