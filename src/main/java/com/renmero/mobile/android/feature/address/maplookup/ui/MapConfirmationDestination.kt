package com.renmero.mobile.android.feature.address.maplookup.ui

import kotlinx.serialization.Serializable

/**
 * Serializable destination carrying a location and an optional lookup id
 */
@Serializable
data class MapConfirmationDestination(
    val latitude: Double,
    val longitude: Double,
    val lookupId: String? = null,
)
