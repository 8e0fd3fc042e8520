/*
 * Kotlinx-serializable description of one form field, where only fieldId is non-nullable and
 * validations holds nested DynamicFormFieldValidationDto entries.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class DynamicFormFieldDto(
    val fieldId: String,
    val title: String?,
    val placeholder: String?,
    val value: String?,
    val type: String?,
    val options: List<String>?,
    val isOn: Boolean?,
    val validations: List<DynamicFormFieldValidationDto>?,
    val isRequired: Boolean?,
)
