/*
 * Serializable request body with two required non-null strings: the destination region id and the
 * delivery destination id.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetCartPropositionRequestDto(
    val destinationRegionId: String,
    val deliveryDestinationId: String,
)
