/*
 * Serializable form-level error with an optional message and a nullable list of per-field errors.
 */
package com.renmero.mobile.android.feature.contactdetails.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class DynamicFormErrorResultDto(
    val errorMessage: String? = null,
    val fields: List<DynamicFieldErrorDto>? = emptyList(),
)
