/*
 * Groups any number of track ids under one content type in one serializable payload.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VantageImpressionsRequestDto(
    val contentType: String,
    val trackIds: List<String>,
)
