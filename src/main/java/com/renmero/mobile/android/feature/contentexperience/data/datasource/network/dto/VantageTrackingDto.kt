/*
 * Kotlinx-serializable pair of a track id and its integer click count.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VantageTrackingDto(
    val trackId: String,
    val clickCount: Int,
)
