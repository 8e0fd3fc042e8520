package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable analytics event; the slot fields map to snake_case keys such as slot_day, while
 * other properties keep their names.
 */
@Serializable
public data class RecurringOrderCreationEventV1(
    public val frequency: String,
    @SerialName("slot_day")
    public val slotDay: Double,
    @SerialName("slot_end_time")
    public val slotEndTime: String,
    @SerialName("slot_start_time")
    public val slotStartTime: String,
    public val type: String,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString
    override val event: String = "recurring_order_creation"
}
