/*
 * Models the begin-checkout analytics event as a serializable data class that maps properties to
 * snake_case keys; group ID and items are optional and default to null.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BeginCheckoutEventV1(
    val currency: Currency4,
    @SerialName("event_link") val eventLink: String,
    @SerialName("group_id") val groupID: String? = null,
    val items: List<BeginCheckoutEventV1Item>? = null,
    @SerialName("osp_transaction_id") val ospTransactionID: String,
    val value: Double,
) : GoogleAnalyticsEvent {
    override val event: String = "begin_checkout"
}
