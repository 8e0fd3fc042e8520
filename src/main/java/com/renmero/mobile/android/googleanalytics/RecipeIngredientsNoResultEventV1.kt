package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keys fix the wire field names, so renaming a Kotlin property leaves the
 * serialized payload unchanged.
 */
@Serializable
data class RecipeIngredientsNoResultEventV1(
    @SerialName("id") val id: String,
    @SerialName("ingredient_name") val ingredientName: String,
    @SerialName("name") val name: String,
    @SerialName("search_term") val searchTerm: String,
) : GoogleAnalyticsEvent {
    // Kept out of the constructor so it is not part of equals, hashCode or toString
    @SerialName("event")
    override val event: String = "recipe_ingredients_no_result"
}
