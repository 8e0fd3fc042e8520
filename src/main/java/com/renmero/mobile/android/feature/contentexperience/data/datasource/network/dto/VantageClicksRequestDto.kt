/*
 * Pairs one content type with a list of tracking entries, serialized together as a single payload.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VantageClicksRequestDto(
    val contentType: String,
    val trackings: List<VantageTrackingDto>,
)
