/*
 * Holds an id, additional information and formatted address text; all three are required, so
 * decoding fails if one is missing.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class UniversalAddressDto(
    val id: String,
    val additionalInformation: String,
    val formattedAddress: String,
)
