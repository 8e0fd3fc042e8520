/*
 * Describes a click on the confirm button for a selected substitute. It carries the same fields
 * and mappings as BopSelectSubstitutesButtonClickedEvent, but under the event name
 * CONFIRM_SUBSTITUTES_BUTTON_CLICKED. serialize builds the web payload from the ids and the
 * selection, and config builds a ConfirmSubstituteEventV1 from the ids, names, quantities and
 * preselected item. Both are derived on demand from immutable values.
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

data class ConfirmSubstitutesButtonClickedEvent constructor(
    val pageViewId: UUID,
    val orderID: String,
    val unavailableProductId: String,
    val unavailableRetailerProductId: String,
    val unavailableProductName: String,
    val unavailableProductQuantity: Int,
    val substituteSelected: SubstituteSelection,
    val confirmedProductId: String?,
    val confirmedRetailerProductId: String?,
    val confirmedSubstituteQuantity: Int?,
    val confirmedSubstituteTitle: String?,
    val confirmedItemIndex: Int?,
    val preselectedItemID: String?,
    val preselectedItemName: String?,
    val preselectedItemQuantity: Int?
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    override fun serialize(config: WebAnalyticsConfig): String {
        // Four attributes are always sent: the order id, both unavailable ids, and the selection's
        // enum name, such as NO_SUB. The unavailable product name and quantity are left out of the
        // web payload.
        val attributes = mutableListOf(
            PageEvent.PageAttribute(key = "ORDER_ID", value = orderID),
            PageEvent.PageAttribute(key = "UNAVAILABLE_PRODUCT_ID", value = unavailableProductId),
            PageEvent.PageAttribute(key = "UNAVAILABLE_RETAILER_PRODUCT_ID", value = unavailableRetailerProductId),
            PageEvent.PageAttribute(key = "SUBSTITUTE_SELECTED", value = substituteSelected.name),
        )

        // The confirmed ids and the index are appended only when non-null, in that order. The
        // payload therefore holds between four and seven attributes.
        confirmedProductId?.let {
            attributes.add(
                PageEvent.PageAttribute(
                    key = "CONFIRMED_PRODUCT_ID",
                    value = it
                )
            )
        }
        confirmedRetailerProductId?.let {
            attributes.add(
                PageEvent.PageAttribute(
                    key = "CONFIRMED_RETAILER_PRODUCT_ID",
                    value = it
                )
            )
        }
        // The index is sent under CONFIRMED_PRODUCT_SEQUENCE as decimal text, so 0 becomes "0".
        confirmedItemIndex?.let {
            attributes.add(
                PageEvent.PageAttribute(
                    key = "CONFIRMED_PRODUCT_SEQUENCE",
                    value = it.toString()
                )
            )
        }

        return PageEvent(
            this,
            pageViewId,
            "CONFIRM_SUBSTITUTES_BUTTON_CLICKED",
            "User clicked on the confirm button to confirm the selected substitute",
            attributes
        ).serialize(config)
    }

    /**
     * Rebuilt on every read. substituteOptOut is true only when the selection is NO_SUB. The
     * confirmed title and quantity, and the preselected item, appear only here and never in
     * serialize.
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
