/*
 * Same shape as GeocodedAddressDto except that location may be null, so an address without
 * coordinates still decodes.
 */
package com.renmero.mobile.android.feature.address.map.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeocodedAddressNullableLocationDto(
    val language: String?,
    val countryCode: String,
    val addressDetails: AddressDetailsDto,
    val formattedAddress: String,
    val alternativeFormattedAddress: String?,
    val location: Location?,
    val lookupId: String?,
)
