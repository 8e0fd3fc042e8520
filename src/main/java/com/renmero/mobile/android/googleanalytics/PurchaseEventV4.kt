/*
 * Models a purchase analytics event as a kotlinx.serialization class whose properties map to
 * snake_case JSON keys, and implements GoogleAnalyticsEvent with the fixed event name "purchase".
 * Transaction identifiers, currency, fulfillment method, shipping, total value and value are
 * required; coupon, slot, tax, loyalty and item details default to null.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, each property without a default must be present in the input or a
 * MissingFieldException is thrown. When encoding, properties still equal to their defaults (the
 * null fields and event) are written only if the Json format encodes defaults.
 */
@Serializable
data class PurchaseEventV4(
    @SerialName("charges") val charges: Double? = null,
    @SerialName("coupon") val coupon: String? = null,
    @SerialName("currency") val currency: String,
    @SerialName("event_link") val eventLink: String,
    @SerialName("fulfillment_method") val fulfillmentMethod: String,
    @SerialName("group_id") val groupID: String? = null,
    @SerialName("items") val items: List<SharedItemDefinitionV1>? = null,
    @SerialName("loyalty") val loyalty: Double? = null,
    @SerialName("osp_transaction_id") val ospTransactionID: String,
    @SerialName("shipping") val shipping: Double,
    @SerialName("slot_date") val slotDate: String? = null,
    @SerialName("slot_day") val slotDay: Double? = null,
    @SerialName("slot_end_time") val slotEndTime: String? = null,
    @SerialName("slot_start_time") val slotStartTime: String? = null,
    @SerialName("tax") val tax: Double? = null,
    @SerialName("total_value") val totalValue: Double,
    @SerialName("transaction_id") val transactionID: String,
    @SerialName("transaction_type") val transactionType: String,
    @SerialName("value") val value: Double,
) : GoogleAnalyticsEvent {
    // Serialized last; kept out of the constructor, equals, hashCode and toString.
    @SerialName("event") override val event: String = "purchase"
}
