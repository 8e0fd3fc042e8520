/*
 * Describes one advert item; fields stays an untyped JSON object, and position becomes null when
 * absent.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AdvertDto(
    val type: String,
    val format: String?,
    val fields: JsonObject,
    val aligned: String?,
    val position: Int? = null,
)
