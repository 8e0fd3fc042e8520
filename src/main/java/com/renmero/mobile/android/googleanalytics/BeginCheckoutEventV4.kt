/*
 * Serializable begin_checkout analytics event; SerialName maps three properties to snake_case
 * keys, and group ID and items are optional, defaulting to null.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BeginCheckoutEventV4(
    val currency: String,
    @SerialName("event_link")
    val eventLink: String,
    @SerialName("group_id")
    val groupID: String? = null,
    val items: List<SharedItemDefinitionV1>? = null,
    @SerialName("osp_transaction_id")
    val ospTransactionID: String,
    val value: Double,
) : GoogleAnalyticsEvent {
    /**
     * Fixed event name, set in the body rather than the constructor.
     */
    override val event: String = "begin_checkout"
}
