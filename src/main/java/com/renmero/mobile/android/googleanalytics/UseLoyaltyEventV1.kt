/*
 * Serializable record of loyalty use, with a required amount and optional group and transaction
 * ids.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UseLoyaltyEventV1(
    @SerialName("group_id") val groupID: String? = null,
    @SerialName("loyalty_amount") val loyaltyAmount: Double,
    @SerialName("osp_transaction_id") val ospTransactionID: String? = null
) : GoogleAnalyticsEvent {
    override val event: String = "use_loyalty"
}
