/*
 * Holds one refund analytics event as a serializable record with snake_case JSON keys; unlike the
 * add-to-cart event, both transaction IDs are required.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefundEventV1(
    val currency: Currency6,
    val items: List<RefundEventV1Item>? = null,
    @SerialName("osp_transaction_id") val ospTransactionID: String,
    @SerialName("transaction_id") val transactionID: String,
    val value: Double,
) : GoogleAnalyticsEvent {

    /**
     * Constant event name that satisfies the GoogleAnalyticsEvent contract for every refund.
     */
    override val event: String = "refund"

}
