/*
 * Holds one advert item as parsed by Gson. Its fields stay raw JSON so the mapper can decode them
 * according to the item type.
 */
package com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

internal data class AdvertDto(
    @SerializedName("type")
    val type: AdvertTypeDto,
    @SerializedName("format")
    val format: FormatTypeDto?,
    @SerializedName("fields")
    val fields: JsonObject,
    @SerializedName("position")
    val position: Int?,
)
