/*
 * Kotlinx-serializable wrapper holding one postcode string under the postcode key.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddressPostcodeLookupRequestDto(
    val postcode: String,
)
