/*
 * Models the full details of one recipe as immutable data, with nested types for its image,
 * servings, ingredients and grouped method steps.
 */
package com.renmero.mobile.android.feature.recipes.domain.model

import java.time.OffsetDateTime

/**
 * Servings, prep time and cooking time may be null, while total time and saved state are always
 * set.
 */
data class RecipeDetails(
    val title: String,
    val url: String,
    val description: String,
    val author: String,
    val publishedDate: OffsetDateTime,
    val recipeImage: RecipeImage,
    val servings: Servings?,
    val prepTimeMinutes: Int?,
    val cookingTimeMinutes: Int?,
    val totalTimeMinutes: Int,
    val ingredients: List<Ingredient>,
    val method: List<Method>,
    val isSaved: Boolean
) {

    data class RecipeImage(
        val url: String,
        val altText: String
    )

    data class Servings(
        val number: Int,
        val calories: Int?
    )

    data class Ingredient(
        val displayString: String
    )

    /**
     * Method steps come in groups, and a group's name may be null.
     */
    data class Method(
        val methodGroupName: String?,
        val methodGroupSteps: List<MethodStep>
    )

    data class MethodStep(
        val text: String
    )
}
