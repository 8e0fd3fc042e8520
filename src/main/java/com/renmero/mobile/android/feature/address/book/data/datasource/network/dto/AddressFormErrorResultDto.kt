/*
 * Serializable form error with an optional overall message plus per-field errors; fields defaults
 * to an empty list when absent.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class AddressFormErrorResultDto(
    val errorMessage: String? = null,
    val fields: List<AddressFieldErrorDto> = emptyList(),
)
