/*
 * Models a purchase analytics event as a serializable value, carrying order totals, charges and
 * delivery slot details, with SerialName mapping the camelCase properties to snake_case keys.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Currency, link, fulfillment method, both transaction IDs, transaction type, shipping, total
 * value and value must always be supplied; every other property defaults to null, so decoding
 * input that lacks those keys still succeeds.
 */
@Serializable
data class PurchaseEventV3(
    val charges: Double? = null,
    val coupon: String? = null,
    val currency: String,
    @SerialName("event_link") val eventLink: String,
    @SerialName("fulfillment_method") val fulfillmentMethod: String,
    @SerialName("group_id") val groupID: String? = null,
    val items: List<PurchaseEventV3Item>? = null,
    val loyalty: Double? = null,
    @SerialName("osp_transaction_id") val ospTransactionID: String,
    val shipping: Double,
    @SerialName("slot_date") val slotDate: String? = null,
    @SerialName("slot_day") val slotDay: Double? = null,
    @SerialName("slot_end_time") val slotEndTime: String? = null,
    @SerialName("slot_start_time") val slotStartTime: String? = null,
    val tax: Double? = null,
    @SerialName("total_value") val totalValue: Double,
    @SerialName("transaction_id") val transactionID: String,
    @SerialName("transaction_type") val transactionType: String,
    val value: Double
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString
    override val event: String = "purchase"
}
