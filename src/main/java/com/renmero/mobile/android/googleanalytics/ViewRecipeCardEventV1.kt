/*
 * Serializable view_recipe_card analytics event; id, index and list are required, while name,
 * servings and total_time default to null.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ViewRecipeCardEventV1(
    val id: String,
    val index: Double,
    val list: String,
    val name: String? = null,
    val servings: Double? = null,
    @SerialName("total_time")
    val totalTime: Double? = null,
) : GoogleAnalyticsEvent {
    override val event: String = "view_recipe_card"
}
