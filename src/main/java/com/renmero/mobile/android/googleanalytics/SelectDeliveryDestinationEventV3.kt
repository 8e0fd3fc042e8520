/*
 * Describes the analytics event for choosing a delivery destination. Proposition ID, proposition
 * name and method are required, while groupID defaults to null.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelectDeliveryDestinationEventV3(
    @SerialName("delivery_proposition_id")
    val deliveryPropositionID: String,
    @SerialName("delivery_proposition_name")
    val deliveryPropositionName: String,
    @SerialName("group_id")
    val groupID: String? = null,
    val method: DeliveryMethod2,
) : GoogleAnalyticsEvent {
    /**
     * Constant event name, not a constructor parameter, so every instance carries it.
     */
    override val event: String = "select_delivery_destination"
}
