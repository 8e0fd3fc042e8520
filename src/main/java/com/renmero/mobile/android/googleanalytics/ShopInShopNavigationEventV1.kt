package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Analytics event sent as "shop_in_shop_navigation".
 *
 * The event name is declared in the class body, so it is serialized last
 * and is left out of equals, hashCode and toString.
 */
@Serializable
public data class ShopInShopNavigationEventV1(
    val id: String,
    val index: Double? = null,
    @SerialName("link_type")
    val linkType: String,
    val location: String? = null,
    val name: String,
    val navigation: String? = null,
    val target: String,
    val type: NavigationType? = null,
) : GoogleAnalyticsEvent {
    /**
     * Not a constructor parameter, so callers cannot change it; having a default, it is written
     * only when the format encodes default values.
     */
    override val event: String = "shop_in_shop_navigation"
}
