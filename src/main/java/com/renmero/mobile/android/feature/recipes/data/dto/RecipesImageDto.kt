/*
 * Serializable pair of an image url and alt text, both required.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecipesImageDto(
    val url: String,
    val altText: String,
)
