package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ViewRecipeEventV1 constructor(
    @SerialName("collection_id")
    val collectionID: String? = null, // The id of the chosen collection.
    @SerialName("cooking_time")
    val cookingTime: Double? = null, // The time needed for cooking.
    val id: String, // The id of the chosen recipe.
    @SerialName("ingredient_count")
    val ingredientCount: Double? = null, // The number of recipe's ingredients.
    val metrics: Double? = null,
    val name: String, // The name of the chosen recipe.
    @SerialName("prep_time") val prepTime: Double? = null, // The time needed for preparation.
    val servings: Double? = null, // The number of servings.
    @SerialName("step_count") val stepCount: Double, // The number of cooking steps.
    @SerialName("total_time")
    val totalTime: Double, // The total time needed for the recipe.
) : GoogleAnalyticsEvent {
    override val event: String = "view_recipe"
}
