package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * Payload for view_item_list. currency is required, while items defaults to null when absent.
 */
@Serializable
data class ViewItemListEventV4(
    val currency: String,
    val items: List<SharedItemDefinitionV1>? = null,
) : GoogleAnalyticsEvent {
    // Declared outside the constructor so it is serialized but left out of equals, hashCode and toString
    override val event: String = "view_item_list"
}
