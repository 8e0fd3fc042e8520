package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any action taken on the slot selection page.
 *
 * @param actionType the type of action taken. Permitted values: "slot_selected"/"select_partner"
 * @param dayTime Time fragment e.g. 5-7pm.
 * @param dayType Permitted values: “weekday”, “weekend”.
 * @param daysLeft Number of days till slot.
 * @param deliveryType Delivery type code.
 * @param slotEndDatetime UTC time and with time zone of the slot that ends, displayed in the passed day being selected.
 * @param slotStartDatetime UTC time and with time zone of the slot that starts, displayed in the passed day being selected.
 * @param slotType System code.
 * @param sourceType Permitted values: “Website”, “Mobile App”, “Mobile Website”.
 * @property event Expected value: "slot_event".
 */
@Serializable
public data class SlotEventEventV1(
    @SerialName("action_type") val actionType: String,
    @SerialName("day_time") val dayTime: String? = null,
    @SerialName("day_type") val dayType: String? = null,
    @SerialName("days_left") val daysLeft: String? = null,
    @SerialName("delivery_type") val deliveryType: String? = null,
    @SerialName("slot_end_datetime") val slotEndDatetime: String? = null,
    @SerialName("slot_start_datetime") val slotStartDatetime: String? = null,
    @SerialName("slot_type") val slotType: String? = null,
    @SerialName("source_type") val sourceType: String? = null,
) : GoogleAnalyticsEvent {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it. Only actionType is
     * required and the rest default to null. Defaults, this one included, are encoded only when
     * encodeDefaults is on; otherwise unset slot fields are dropped.
     */
    @SerialName("event") override val event: String = "slot_event"
}
