/*
 * Serializable request body carrying the coordinates for a coordinate lookup.
 */
package com.renmero.mobile.android.feature.address.maplookup.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddressCoordinatesLookupRequestDto(
    val latitude: Double,
    val longitude: Double,
)
