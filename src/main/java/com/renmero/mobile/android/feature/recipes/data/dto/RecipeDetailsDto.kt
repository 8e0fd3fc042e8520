/*
 * Serializable full recipe record with its text details, image, timings, ingredients, method steps
 * and saved flag; servings and separate prep and cooking times may be null.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The Json instance must register a contextual OffsetDateTime serializer for publishedDate, or
 * serialization fails.
 */
@Serializable
data class RecipeDetailsDto(
    val title: String,
    val url: String,
    val description: String,
    val author: String,
    @Contextual
    val publishedDate: OffsetDateTime,
    val image: RecipesImageDto,
    val totalTimeMinutes: Int,
    val ingredients: List<IngredientDto>,
    val method: List<MethodDto>,
    val isSaved: Boolean,
    val servings: ServingsDto?,
    val prepTimeMinutes: Int?,
    val cookingTimeMinutes: Int?,
)
