/*
 * Models a cart-merge analytics event with two optional transaction IDs, a required type, and a
 * fixed event name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MergeCartEventV1(
    @SerialName("osp_transaction_id")
    val ospTransactionID: String? = null,
    @SerialName("previous_transaction_id")
    val previousTransactionID: String? = null,
    val type: String,
) : GoogleAnalyticsEvent {
    /**
     * Set in the body rather than passed in, so every instance reports the same event name.
     */
    override val event: String = "merge_cart"
}
