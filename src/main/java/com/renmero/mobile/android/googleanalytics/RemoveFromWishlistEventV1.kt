/*
 * Models a serializable remove-from-wishlist analytics event whose constructor properties form the
 * payload.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveFromWishlistEventV1(
    val id: String,
    val index: Double,
    val list: String,
    val name: String,
    val quantity: Double,
    @SerialName("seller_id") val sellerID: String? = null,
    val type: String
) : GoogleAnalyticsEvent {
    override val event: String = "remove_from_wishlist"
}
