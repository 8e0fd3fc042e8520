/*
 * Gson model for one page: its id from "pageId" and its configurations from the "layout" object.
 */
package com.renmero.mobile.android.feature.composablepage.data.network.dto

import com.google.gson.annotations.SerializedName

data class ComposablePageDto(
    @SerializedName("pageId")
    val id: String,
    @SerializedName("layout")
    val configs: ComposablePageConfigsDto
)
