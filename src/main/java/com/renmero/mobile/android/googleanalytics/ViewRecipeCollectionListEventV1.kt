/*
 * Analytics event for viewing a recipe collection list; kotlinx serialization maps the camel-case
 * properties to snake-case keys through SerialName, and only the two group fields are optional,
 * defaulting to null.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ViewRecipeCollectionListEventV1(
    @SerialName("group_sequence")
    val groupSequence: Double? = null,
    @SerialName("group_type")
    val groupType: String? = null,
    val id: String,
    val index: Double,
    val list: String,
    val name: String,
    @SerialName("recipe_count")
    val recipeCount: Double
) : GoogleAnalyticsEvent {
    // Serialized, but kept out of equals, hashCode and toString
    override val event: String = "view_recipe_collection_list"
}
