/*
 * Serializable ad placement pairing a placement track ID with a nullable list of rendered
 * products.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AdPlacementDto(
    val placementTrackId: String,
    val renderedProducts: List<RenderedProduct>?,
)
