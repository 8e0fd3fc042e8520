/*
 * Serializable servings model pairing a required count with a caloriesPer value that may be null.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServingsDto(
    val number: Int,
    val caloriesPer: Int?
)
