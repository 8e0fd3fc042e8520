/*
 * Gson model pairing a container layout with a size value, keyed "layout" and "size".
 */
package com.renmero.mobile.android.feature.composablepage.data.network.dto

import com.google.gson.annotations.SerializedName

data class PageConfigDto(
    @SerializedName("layout")
    val layout: ContainerDto,
    @SerializedName("size")
    val size: ConfigSizeDto
)
