/*
 * Serializable analytics event for a recipe shown in a list, with several properties mapped to
 * snake_case keys.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ViewRecipeListEventV1(
    @SerialName("collection_id") val collectionID: String? = null,
    @SerialName("group_sequence") val groupSequence: Double? = null,
    @SerialName("group_type") val groupType: String? = null,
    val id: String,
    val index: Double,
    val list: String,
    val name: String,
    val servings: Double? = null,
    @SerialName("total_time") val totalTime: Double,
) : GoogleAnalyticsEvent {
    override val event: String = "view_recipe_list"
}
