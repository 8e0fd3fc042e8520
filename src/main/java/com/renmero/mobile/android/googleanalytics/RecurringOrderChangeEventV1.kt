package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the snake_case keys, so renaming slotDay or either slot time property leaves
 * the output unchanged.
 */
@Serializable
internal data class RecurringOrderChangeEventV1(
    val frequency: String,
    @SerialName("slot_day")
    val slotDay: Double,
    @SerialName("slot_end_time")
    val slotEndTime: String,
    @SerialName("slot_start_time")
    val slotStartTime: String,
    val type: String
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString
    override val event: String = "recurring_order_change"
}
