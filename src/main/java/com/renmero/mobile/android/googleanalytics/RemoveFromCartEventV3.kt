/*
 * Describes a cart-removal analytics event as a serializable record. The SerialName annotations
 * map camelCase properties to snake_case keys, and only eventLink and value must be supplied.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveFromCartEventV3(
    @SerialName("cart_function")
    val cartFunction: String? = null,
    @SerialName("cart_update_value")
    val cartUpdateValue: Double? = null,
    @SerialName("cart_value")
    val cartValue: Double? = null,
    val currency: String? = null,
    @SerialName("event_link")
    val eventLink: String,
    val items: List<AddToCartEventV1Item>? = null,
    @SerialName("osp_transaction_id")
    val ospTransactionID: String? = null,
    val value: Double,
) : GoogleAnalyticsEvent {
    /**
     * Fixed event name, set in the body rather than the constructor so callers cannot change it.
     */
    override val event: String = "remove_from_cart"
}
