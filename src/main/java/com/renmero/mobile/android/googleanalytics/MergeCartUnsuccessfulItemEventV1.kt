/*
 * Serializable analytics payload for one item that failed during a cart merge; every field is
 * required, and SerialName maps both transaction IDs to snake_case keys.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MergeCartUnsuccessfulItemEventV1(
    val id: String,
    val name: String,
    @SerialName("osp_transaction_id") val ospTransactionID: String,
    @SerialName("previous_transaction_id") val previousTransactionID: String,
    val quantity: Double,
    val reason: String,
    val type: String,
    val value: Double
) : GoogleAnalyticsEvent {
    override val event: String = "merge_cart_unsuccessful_item"
}
