package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * Fired when a product is added to a wishlist.
 *
 * @property items Held add to wishlist items.
 * @property type The type of the event.
 * @property event The event name.
 */
@Serializable
public data class AddToWishlistEventV1(
    public val items: List<AddToWishlistEventV1Item>? = null,
    public val type: String,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "add_to_wishlist"
}
