/*
 * Serializable ingredient that holds only one display string.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class IngredientDto(
    val displayString: String,
)
