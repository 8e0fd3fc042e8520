package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Analytics event sent as "add_to_cart".
 */
@Serializable
public data class AddToCartEventV1(
    @SerialName("cart_function") val cartFunction: String,
    @SerialName("cart_update_value") val cartUpdateValue: Double? = null,
    @SerialName("cart_value") val cartValue: Double,
    val currency: Currency3,
    @SerialName("event_link") val eventLink: String,
    val items: List<AddToCartEventV1Item>? = null,
    @SerialName("osp_transaction_id") val ospTransactionID: String? = null,
    val value: Double,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "add_to_cart"
}
