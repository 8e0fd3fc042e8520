/*
 * Serializable analytics payload describing a selected slot, in which each @SerialName maps a
 * camelCase property to its snake_case key in the encoded form.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlotSelectedEventV1(
    @SerialName("group_id")
    val groupID: String? = null,
    val method: String,
    @SerialName("osp_transaction_id")
    val ospTransactionID: String,
    @SerialName("site_id")
    val siteID: String,
    @SerialName("slot_date")
    val slotDate: String? = null,
    @SerialName("slot_day")
    val slotDay: Double? = null,
    @SerialName("slot_end_time")
    val slotEndTime: String? = null,
    @SerialName("slot_price")
    val slotPrice: Double,
    @SerialName("slot_start_time")
    val slotStartTime: String? = null,
    @SerialName("slot_type")
    val slotType: String,
    @SerialName("slot_window_minutes")
    val slotWindowMinutes: Double? = null,
) : GoogleAnalyticsEvent {
    override val event: String = "slot_selected"
}
