/*
 * Serializable payload for adding an address: candidateId and notes are required, and the other
 * three fields default to null.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddAddressDto(
    val candidateId: String,
    val nickname: String? = null,
    val notes: String,
    val additionalInformation: String? = null,
    val formattedAddress: String? = null,
)
