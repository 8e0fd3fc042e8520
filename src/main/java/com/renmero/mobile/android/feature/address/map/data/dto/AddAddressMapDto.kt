package com.renmero.mobile.android.feature.address.map.data.dto

import kotlinx.serialization.Serializable

/**
 * Address data needed for adding an address.
 */
@Suppress("LongParameterList")
@Serializable
data class AddAddressMapDto(
    val addressName: String,
    val language: String,
    val countryCode: String,
    val formattedAddress: String?,
    val additionalInformation: String?,
    val addressDetails: AddressDetailsDto,
    val location: Location?,
    val lookupId: String?
)
