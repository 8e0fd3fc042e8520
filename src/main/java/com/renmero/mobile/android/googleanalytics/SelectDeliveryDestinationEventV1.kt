package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized event whose JSON key group_id maps onto the camel-case groupID property.
 */
@Serializable
public data class SelectDeliveryDestinationEventV1(
    @SerialName("group_id") val groupID: String,
    val method: String,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "select_delivery_destination"
}
