/*
 * Holds the serializable payload for a recipe-collection selection event, with recipeCount written
 * under a snake_case key.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelectRecipeCollectionEventV1(
    val id: String,
    val index: Double,
    val list: String,
    val name: String,
    @SerialName("recipe_count")
    val recipeCount: Double,
) : GoogleAnalyticsEvent {
    /**
     * This event name is fixed and cannot be set through the constructor.
     */
    override val event: String = "select_recipe_collection"
}
