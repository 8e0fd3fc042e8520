/*
 * Serializable model for one group of recipe method steps, whose group name may be null.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MethodDto(
    val methodGroupSteps: List<MethodStepDto>,
    val methodGroupName: String?
)
