/*
 * Gson model pairing a width type with the single root item it holds.
 */
package com.renmero.mobile.android.feature.composablepage.data.network.dto

import com.google.gson.annotations.SerializedName

data class ContainerDto(
    @SerializedName("width")
    val width: WidthTypeDto,
    @SerializedName("child")
    val child: ItemDto
)
