package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
data class SlotBookingEvent(
    val deliveryMethod: String? = null,
    val trolleyState: String? = null,
    val action: String? = null,
    val source: EventSource? = null,
    val slotTime: String? = null,
) : GoogleAnalyticsEvent {
    // Serialized, but not part of equals, hashCode or toString
    override val event: String = "SlotBookingEvent"
}
