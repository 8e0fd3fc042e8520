package com.renmero.mobile.android.feature.address.maplookup.domain

/**
 * The address found nearest to a point of the map: its text, lookup id, coordinates and postal
 * code (MapLookupRepository.lookupNearestPickup gives it, the map lookup shows its fullAddress).
 */
data class Location(
    val fullAddress: String,
    val lookupId: String,
    val latitude: Double,
    val longitude: Double,
    val postalCode: String,
)
