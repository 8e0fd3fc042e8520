/*
 * Holds a content type, a track id and a quantity, which kotlinx.serialization encodes together as
 * one payload.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VantageAddToCartRequestDto(
    val contentType: String,
    val trackId: String,
    val quantity: Int,
)
