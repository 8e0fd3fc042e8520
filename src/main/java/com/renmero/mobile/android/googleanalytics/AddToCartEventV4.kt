/*
 * Holds one add-to-cart analytics event as a serializable record, mapping Kotlin property names to
 * snake_case JSON keys through @SerialName.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddToCartEventV4(
    @SerialName("cart_function") val cartFunction: String,
    @SerialName("cart_update_value") val cartUpdateValue: Double? = null,
    @SerialName("cart_value") val cartValue: Double? = null,
    val currency: String,
    @SerialName("event_link") val eventLink: String,
    val items: List<SharedItemDefinitionV1>? = null,
    @SerialName("osp_transaction_id") val ospTransactionID: String? = null,
    val value: Double,
) : GoogleAnalyticsEvent {

    /**
     * Fixed for every instance and not a constructor parameter, so no caller can change the event
     * name.
     */
    override val event: String = "add_to_cart"

}
