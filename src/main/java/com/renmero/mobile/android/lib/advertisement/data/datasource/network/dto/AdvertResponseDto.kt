/*
 * Holds one placement group from the adverts response: its placement name, an optional randomize
 * flag and its advert items.
 */
package com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto

import com.google.gson.annotations.SerializedName

internal data class AdvertResponseDto(
    @SerializedName("placement")
    val placement: String,
    @SerializedName("randomizeInitialHorizontalAdvert")
    val randomizeInitialHorizontalAdvert: Boolean?,
    @SerializedName("items")
    val items: List<AdvertDto>,
)
