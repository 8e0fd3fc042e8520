/*
 * Serializable analytics event for a componentized homepage view, carrying the viewed item's id,
 * name and type.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
data class ViewComponentizedHomepageEventV1(
    val id: String,
    val name: String,
    val type: String,
) : GoogleAnalyticsEvent {
    override val event: String = "view_componentized_homepage"
}
