/*
 * Describes a purchase analytics event as a kotlinx.serialization data class whose snake_case JSON
 * keys come from each SerialName. Constructor parameters defaulting to null may be absent from
 * input, while the rest, such as currency, shipping, totalValue and both transaction IDs, must be
 * present when decoding.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseEventV1(
    @SerialName("charges")
    val charges: Double? = null,
    @SerialName("coupon")
    val coupon: String? = null,
    @SerialName("currency")
    val currency: Currency,
    @SerialName("event_link")
    val eventLink: String,
    @SerialName("fulfillment_method")
    val fulfillmentMethod: String,
    @SerialName("group_id")
    val groupID: String? = null,
    @SerialName("items")
    val items: List<PurchaseEventV1Item>? = null,
    @SerialName("loyalty")
    val loyalty: Double? = null,
    @SerialName("osp_transaction_id")
    val ospTransactionID: String,
    @SerialName("shipping")
    val shipping: Double,
    @SerialName("slot_date")
    val slotDate: String? = null,
    @SerialName("slot_day")
    val slotDay: Double? = null,
    @SerialName("slot_end_time")
    val slotEndTime: String? = null,
    @SerialName("slot_start_time")
    val slotStartTime: String? = null,
    @SerialName("tax")
    val tax: Double? = null,
    @SerialName("total_value")
    val totalValue: Double,
    @SerialName("transaction_id")
    val transactionID: String,
    @SerialName("transaction_type")
    val transactionType: String,
    @SerialName("value")
    val value: Double,
) : GoogleAnalyticsEvent {
    /**
     * Declared in the body with an initializer rather than taken as a constructor argument, so
     * kotlinx.serialization treats it as a default value and writes it only when the Json instance
     * encodes defaults.
     */
    @SerialName("event")
    override val event: String = "purchase"
}
