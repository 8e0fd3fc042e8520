/*
 * Serializable analytics event for a selected item, with optional currency and item list.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
data class SelectItemEventV3(
    val currency: String? = null,
    val items: List<SelectItemEventV3Item>? = null,
) : GoogleAnalyticsEvent {
    override val event: String = "select_item"
}
