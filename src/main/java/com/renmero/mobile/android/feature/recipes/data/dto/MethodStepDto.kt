/*
 * Serializable model for a single method step, holding only its text.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MethodStepDto(
    val text: String
)
