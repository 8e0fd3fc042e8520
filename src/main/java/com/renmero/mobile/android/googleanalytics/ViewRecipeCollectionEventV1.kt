package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * recipeCount is typed Double rather than Int, so a whole count such as 12 decodes as 12.0.
 */
@Serializable
public data class ViewRecipeCollectionEventV1(
    val id: String,
    val name: String,
    @SerialName("recipe_count") val recipeCount: Double,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "view_recipe_collection"
}
