/*
 * Models a booked-slot analytics event for kotlinx.serialization, mapping each camelCase property
 * to a snake_case key and reporting the fixed name slot_booked.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only groupID, slotEndTime, slotStartTime and slotWindowMinutes are nullable with null defaults,
 * so input may omit them; decoding input that lacks any other property fails.
 */
@Serializable
data class SlotBookedEventV2(
    @SerialName("group_id") val groupID: String? = null,
    val method: String,
    @SerialName("osp_transaction_id") val ospTransactionID: String,
    @SerialName("site_id") val siteID: String,
    @SerialName("slot_date") val slotDate: String,
    @SerialName("slot_day") val slotDay: Double,
    @SerialName("slot_end_time") val slotEndTime: String? = null,
    @SerialName("slot_price") val slotPrice: Double,
    @SerialName("slot_start_time") val slotStartTime: String? = null,
    @SerialName("slot_type") val slotType: String,
    @SerialName("slot_window_minutes") val slotWindowMinutes: Double? = null
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals/hashCode/toString.
    override val event: String = "slot_booked"
}
