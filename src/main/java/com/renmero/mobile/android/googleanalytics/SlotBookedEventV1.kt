package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event sent when a slot is booked.
 */
@Serializable
public data class SlotBookedEventV1(
    /**
     * Optional group ID of the transaction.
     */
    @SerialName("group_id")
    public val groupID: String? = null,
    /**
     * The method used.
     */
    public val method: String,
    /**
     * The transaction ID.
     */
    @SerialName("osp_transaction_id")
    public val ospTransactionID: String,
    /**
     * Identifier of the website.
     */
    @SerialName("site_id")
    public val siteID: String,
    /**
     * The date of the slot.
     */
    @SerialName("slot_date")
    public val slotDate: String,
    /**
     * The day of the slot.
     */
    @SerialName("slot_day")
    public val slotDay: Double,
    /**
     * The time at which the slot ends.
     */
    @SerialName("slot_end_time")
    public val slotEndTime: String? = null,
    /**
     * The price of the slot.
     */
    @SerialName("slot_price")
    public val slotPrice: Double,
    /**
     * The time at which the slot begins.
     */
    @SerialName("slot_start_time")
    public val slotStartTime: String? = null,
    /**
     * The type of slot.
     */
    @SerialName("slot_type")
    public val slotType: String,
) : GoogleAnalyticsEvent {
    /**
     * Fixed name for this event type. It sits outside the constructor, so callers cannot set it,
     * and data-class equality, hashCode and copy compare only the slot fields.
     */
    override val event: String = "slot_booked"
}
