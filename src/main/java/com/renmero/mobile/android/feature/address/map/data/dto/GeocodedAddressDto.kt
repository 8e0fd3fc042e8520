/*
 * Serializable geocoding result whose location, country code, address details and formatted
 * address are non-null, so a JSON null in any of them makes decoding throw.
 */
package com.renmero.mobile.android.feature.address.map.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeocodedAddressDto(
    val language: String?,
    val countryCode: String,
    val addressDetails: AddressDetailsDto,
    val formattedAddress: String,
    val alternativeFormattedAddress: String?,
    val location: Location,
    val lookupId: String?,
)
