package com.renmero.mobile.android.feature.address.map.data.dto

import kotlinx.serialization.Serializable

/**
 * Postal code and location of a point on the map used for deliverability.
 */
@Serializable
data class DeliverabilityDto(
    val postalCode: String,
    val location: Location?
)
