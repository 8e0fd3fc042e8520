/*
 * Serializable analytics event record whose properties map to snake_case keys and whose event name
 * is fixed.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("RedundantVisibilityModifier")
@Serializable
public data class RemoveLoyaltyEventV1(
    @SerialName("group_id") public val groupID: String? = null,
    @SerialName("loyalty_amount") public val loyaltyAmount: Double,
    @SerialName("osp_transaction_id") public val ospTransactionID: String,
) : GoogleAnalyticsEvent {
    override val event: String = "remove_loyalty"
}
