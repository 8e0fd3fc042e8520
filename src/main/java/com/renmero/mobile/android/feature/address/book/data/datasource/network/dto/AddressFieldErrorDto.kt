/*
 * Serializable error for one field; fieldId and errorMessage both default to null, so decoding
 * tolerates either key missing.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class AddressFieldErrorDto(
    val fieldId: String? = null,
    val errorMessage: String? = null,
)
