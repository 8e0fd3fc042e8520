package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlotBookingEvent(
    @SerialName("delivery_method") val deliveryMethod: String? = null,
    @SerialName("trolley_state") val trolleyState: String? = null,
    val action: String? = null,
    val source: EventSource? = null,
    @SerialName("slot_time") val slotTime: String? = null,
) : GoogleAnalyticsEvent {
    // Serialized, but not part of equals, hashCode or toString
    override val event: String = "slot_booking"
}
