/*
 * Models a cart-view analytics event as a serializable data class; snake_case serial names map its
 * fields, and only the group ID and item list are nullable, defaulting to null.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * User opens his cart and/or reviews its content
 */
@Serializable
data class ViewCartEventV3(
        @SerialName("cart_value")
        val cartValue: Double,

        val currency: String,

        @SerialName("event_link")
        val eventLink: String,

        @SerialName("group_id")
        val groupID: String? = null,

        val items: List<ViewCartEventV3Item>? = null,

        @SerialName("osp_transaction_id")
        val ospTransactionID: String,

        val type: String
) : GoogleAnalyticsEvent {
    /**
     * The same name for every instance, since it is set in the class body and not passed to the
     * constructor.
     */
    override val event: String = "view_cart"
}
