/*
 * Serializable payload for a checkout-start analytics event, with SerialName mapping properties to
 * snake_case keys; groupID and items default to null when absent.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BeginCheckoutEventV2(
    val currency: Currency5,
    @SerialName("event_link") val eventLink: String,
    @SerialName("group_id") val groupID: String? = null,
    val items: List<BeginCheckoutEventV2Item>? = null,
    @SerialName("osp_transaction_id") val ospTransactionID: String,
    val value: Double
) : GoogleAnalyticsEvent {
    /**
     * The event name is fixed in the body and is not a constructor parameter.
     */
    override val event: String = "begin_checkout"
}
