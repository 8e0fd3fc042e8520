/*
 * Serializable latitude and longitude pair, each nullable.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so the default Json decoder needs both keys present, though an
 * explicit null is accepted.
 */
@Serializable
data class GetDeliveryLocationsDto(
    val lat: Double?,
    val lon: Double?
)
