package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * Only target has a default, so decoding tolerates a missing target as null; any other absent
 * field fails.
 */
@Serializable
data class ViewRecipeHomepageCardEventV1(
    val id: String,
    val index: Double,
    val name: String,
    val target: String? = null,
    val type: String,
) : GoogleAnalyticsEvent {
    // Fixed event name; serialized but not part of equals/hashCode/toString
    override val event: String = "view_recipe_homepage_card"
}
