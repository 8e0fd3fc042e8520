/*
 * Serializable address record: postal code and formatted address are required, while location
 * description and opening hours may be null.
 */
package com.renmero.mobile.android.core.common.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddressDetailsDto(
    val postalCode: String,
    val formattedAddress: String,
    val locationDescription: String?,
    val openingHours: String?,
)
