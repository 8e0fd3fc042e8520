/*
 * One node of the layout tree, nesting further nodes through children; type has no annotation, so
 * Gson reads the "type" key.
 */
package com.renmero.mobile.android.feature.composablepage.data.network.dto

import com.google.gson.annotations.SerializedName

data class ItemDto(
    val type: ItemTypeDto,
    @SerializedName("componentId")
    val id: String?,
    @SerializedName("relative-width")
    val relativeWidth: Int?,
    @SerializedName("children")
    val children: List<ItemDto>?,
)
