/*
 * Gson model wrapping a layout's list of page configurations, read from the "configurations" key.
 */
package com.renmero.mobile.android.feature.composablepage.data.network.dto

import com.google.gson.annotations.SerializedName

data class ComposablePageConfigsDto(
    @SerializedName("configurations")
    val configs: List<PageConfigDto>
)
