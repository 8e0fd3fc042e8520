/*
 * Serializable network page of geocoded addresses whose locations may be null, paired with its
 * page metadata.
 */
package com.renmero.mobile.android.feature.address.korea.data.datasource.network.dto

import com.renmero.mobile.android.feature.address.map.data.dto.GeocodedAddressNullableLocationDto
import kotlinx.serialization.Serializable

@Serializable
data class PaginatedGeocodedAddress(
    val content: List<GeocodedAddressNullableLocationDto>,
    val metadata: PageMetadata,
)
