package com.renmero.mobile.android.core.common.data.datasource.network.dto.banner

import kotlinx.serialization.Serializable

/** One audience segment of an advert, mapped to AdvertSegmentId(id). The id is required. */
@Serializable
data class BannerSegmentDto(
    val id: String,
)
