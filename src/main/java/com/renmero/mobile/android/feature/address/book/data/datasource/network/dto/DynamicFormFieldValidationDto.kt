/*
 * Kotlinx-serializable pair of a regex and its error message, both nullable.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class DynamicFormFieldValidationDto(
    val regex: String?,
    val errorMessage: String?,
)
