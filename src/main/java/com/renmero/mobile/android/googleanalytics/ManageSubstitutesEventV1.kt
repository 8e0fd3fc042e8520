/*
 * Serializable analytics event naming the original item whose substitutes are managed, by ID, name
 * and quantity; every field is required and uses a snake_case key.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManageSubstitutesEventV1(
    @SerialName("original_item_id") val originalItemID: String,
    @SerialName("original_item_name") val originalItemName: String,
    @SerialName("original_item_quantity") val originalItemQuantity: Int,
) : GoogleAnalyticsEvent {
    override val event: String = "manage_substitutes"
}
