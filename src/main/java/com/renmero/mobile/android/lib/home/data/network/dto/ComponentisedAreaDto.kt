/*
 * Gson model for the JSON "items" array of area items, which may be null.
 */
package com.renmero.mobile.android.lib.home.data.network.dto

import com.google.gson.annotations.SerializedName

data class ComponentisedAreaDto(
    @SerializedName("items") val items: List<ComponentisedAreaItemDto>?,
)
