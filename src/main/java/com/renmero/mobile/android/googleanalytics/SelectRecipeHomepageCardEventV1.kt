/*
 * Holds a recipe homepage card selection for analytics, with each field mapped to a fixed
 * serialized key.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SelectRecipeHomepageCardEventV1(
    @SerialName("id") val id: String,
    @SerialName("index") val index: Double,
    @SerialName("name") val name: String,
    @SerialName("target") val target: String? = null,
    @SerialName("type") val type: String,
) : GoogleAnalyticsEvent {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    override val event: String = "select_recipe_homepage_card"
}
