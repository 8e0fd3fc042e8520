/*
 * Serializable analytics payload for a recurring-order cancellation, describing the slot's
 * frequency, day, start and end times and type under snake_case keys.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecurringOrderCancellationEventV1(
    @SerialName("frequency")
    val frequency: String,
    @SerialName("slot_day")
    val slotDay: Double,
    @SerialName("slot_end_time")
    val slotEndTime: String,
    @SerialName("slot_start_time")
    val slotStartTime: String,
    @SerialName("type")
    val type: String
) : GoogleAnalyticsEvent {
    /**
     * As a body property with an initializer it counts as a default value, so a Json encoder omits
     * it unless encodeDefaults is enabled.
     */
    @SerialName("event")
    override val event: String = "recurring_order_cancellation"
}
