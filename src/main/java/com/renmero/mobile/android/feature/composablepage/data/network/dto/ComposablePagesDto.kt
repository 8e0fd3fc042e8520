/*
 * Gson root of the layouts response, listing every page under "composablePageLayouts".
 */
package com.renmero.mobile.android.feature.composablepage.data.network.dto

import com.google.gson.annotations.SerializedName

data class ComposablePagesDto(
    @SerializedName("composablePageLayouts")
    val composablePages: List<ComposablePageDto>
)
