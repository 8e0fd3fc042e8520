/*
 * Serializable checkout analytics event where every field is optional and defaults to null, so
 * callers fill only what applies.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutWalkEventV3(
    val currency: String? = null,
    @SerialName("group_id") val groupID: String? = null,
    val index: Double? = null,
    val name: String? = null,
    @SerialName("osp_transaction_id") val ospTransactionID: String? = null,
    val value: Double? = null,
) : GoogleAnalyticsEvent {
    override val event: String = "checkout_walk"
}
