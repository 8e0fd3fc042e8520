/*
 * Holds a hero image decoded by kotlinx.serialization, each property bound to the JSON key named
 * in its @SerialName.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present when decoding.
 */
@Serializable
data class HeroImageDto(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String,
    @SerialName("headline") val headline: String,
    @SerialName("headlineHexColour") val headlineHexColour: String,
    @SerialName("altText") val altText: String,
    @SerialName("media") val media: List<MediaDto>,
)
