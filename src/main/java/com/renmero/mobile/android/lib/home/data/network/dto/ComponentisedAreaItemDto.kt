/*
 * Gson model for one area item: id, name and its grid container components, each of which may be
 * null in the JSON.
 */
package com.renmero.mobile.android.lib.home.data.network.dto

import com.google.gson.annotations.SerializedName
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.GridContainerCompDto

data class ComponentisedAreaItemDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("items") val items: List<GridContainerCompDto>?,
)
