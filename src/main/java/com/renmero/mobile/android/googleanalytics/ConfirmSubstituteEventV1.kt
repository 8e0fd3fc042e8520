/*
 * Describes one GoogleAnalyticsEvent whose event name is fixed as confirm_substitute, and maps
 * each property to a snake_case key for kotlinx.serialization.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the original item's ID, name and quantity and the substitute opt-out flag must be given;
 * every confirmed and preselected field defaults to null, so callers pass just the ones they know.
 */
@Serializable
data class ConfirmSubstituteEventV1(
    @SerialName("confirmed_item_id") val confirmedItemID: String? = null,
    @SerialName("confirmed_item_index") val confirmedItemIndex: Int? = null,
    @SerialName("confirmed_item_name") val confirmedItemName: String? = null,
    @SerialName("confirmed_item_quantity") val confirmedItemQuantity: Int? = null,
    @SerialName("original_item_id") val originalItemID: String,
    @SerialName("original_item_name") val originalItemName: String,
    @SerialName("original_item_quantity") val originalItemQuantity: Int,
    @SerialName("preselected_item_id") val preselectedItemID: String? = null,
    @SerialName("preselected_item_name") val preselectedItemName: String? = null,
    @SerialName("preselected_item_quantity") val preselectedItemQuantity: Int? = null,
    @SerialName("substitute_opt_out") val substituteOptOut: Boolean
) : GoogleAnalyticsEvent {
    // Serialized but kept out of equals, hashCode and toString
    override val event: String = "confirm_substitute"
}
