/*
 * Decodes one field's text, option list, validator entries and boolean flags from JSON with
 * kotlinx.serialization.
 */
package com.renmero.mobile.android.lib.contactdetails.data.network.dto

import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON take these defaults: null text, empty lists and false flags.
 */
@Serializable
data class DynamicFieldDto(
    val title: String? = null,
    val description: String? = null,
    val placeholder: String? = null,
    val fieldId: String? = null,
    val options: List<String> = listOf(),
    val validations: List<DynamicFieldValidatorDto> = listOf(),
    val type: String? = null,
    val isOn: Boolean = false,
    val value: String? = null,
    val isReadOnly: Boolean = false,
    val isRequired: Boolean = false,
)
