/*
 * Describes, for serialization, one image advert item inside an in-grid module response: its ids,
 * display text, images and an optional tap target.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.ingridmodule.items

import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerImageDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerTarget
import kotlinx.serialization.Serializable

@Serializable
data class ImageAdvertDto(
    val moduleItemId: String,
    val campaignId: String?,
    val placementTrackId: String?,
    val name: String,
    val altText: String,
    val images: List<BannerImageDto>,
    val contentSource: String?,
    val target: BannerTarget?,
)
