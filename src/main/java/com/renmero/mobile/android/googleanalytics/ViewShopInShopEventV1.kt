/*
 * Serializable analytics event carrying id, name and type fields under one fixed event name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
data class ViewShopInShopEventV1(
    val id: String,
    val name: String,
    val type: String,
) : GoogleAnalyticsEvent {

    override val event: String = "view_shop_in_shop"
}
