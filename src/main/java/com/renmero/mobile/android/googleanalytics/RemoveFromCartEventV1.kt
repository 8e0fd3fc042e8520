/*
 * Describes the remove_from_cart analytics event as a serializable data class. SerialName maps
 * properties to snake_case keys. Cart values, currency, event link and value are required, while
 * cart function, items and transaction ID default to null and may be left out when building the
 * event.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveFromCartEventV1(
    @SerialName("cart_function")
    val cartFunction: String? = null,
    @SerialName("cart_update_value")
    val cartUpdateValue: Double,
    @SerialName("cart_value")
    val cartValue: Double,
    val currency: Currency,
    @SerialName("event_link")
    val eventLink: String,
    val items: List<RemoveFromCartEventV1Item>? = null,
    @SerialName("osp_transaction_id")
    val ospTransactionID: String? = null,
    val value: Double,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is left out of equals, hashCode and toString
    override val event: String = "remove_from_cart"
}
