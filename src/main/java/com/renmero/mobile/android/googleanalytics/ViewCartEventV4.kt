/*
 * Models a view_cart analytics event as a kotlinx-serializable data class; SerialName maps fields
 * to snake_case keys, and group ID and items default to null when absent.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ViewCartEventV4(
    @SerialName("cart_value") public val cartValue: Double,
    public val currency: String,
    @SerialName("event_link") public val eventLink: String,
    @SerialName("group_id") public val groupID: String? = null,
    public val items: List<SharedItemDefinitionV1>? = null,
    @SerialName("osp_transaction_id") public val ospTransactionID: String,
    public val type: String,
) : GoogleAnalyticsEvent {
    /**
     * Set in the class body rather than the constructor, so every instance reports view_cart.
     */
    override val event: String = "view_cart"
}
