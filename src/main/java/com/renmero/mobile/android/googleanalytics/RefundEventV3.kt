package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Items defaults to null, so input without an items key still decodes; like event, it is written
 * only when encodeDefaults is on.
 */
@Serializable
data class RefundEventV3(
    @SerialName("currency")
    val currency: String,
    @SerialName("items")
    val items: List<RefundEventV3Item>? = null,
    @SerialName("osp_transaction_id")
    val ospTransactionID: String,
    @SerialName("transaction_id")
    val transactionID: String,
    @SerialName("value")
    val value: Double,
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString
    @SerialName("event")
    override val event: String = "refund"
}
