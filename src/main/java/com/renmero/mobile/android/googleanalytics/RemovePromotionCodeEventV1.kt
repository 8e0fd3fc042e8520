/*
 * Serializable analytics payload for removing a promotion code, where only the id must be
 * supplied.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemovePromotionCodeEventV1(
    @SerialName("group_id")
    val groupID: String? = null,
    @SerialName("id")
    val id: String,
    @SerialName("osp_transaction_id")
    val ospTransactionID: String? = null
) : GoogleAnalyticsEvent {
    @SerialName("event")
    override val event: String = "remove_promotion_code"
}
