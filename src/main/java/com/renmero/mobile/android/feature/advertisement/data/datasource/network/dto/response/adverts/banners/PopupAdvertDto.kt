/*
 * Describes the serialized shape of a popup advert: its identifiers, audience segments, an
 * optional tap target, and an image with pixel resolution, decoded by kotlinx.serialization into
 * nested data classes.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners

import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerSegmentDto
import kotlinx.serialization.Serializable

/**
 * Nullable fields have no default values, so under default Json settings their keys must still be
 * present, even if null.
 */
@Serializable
data class PopupAdvertDto(
    val id: String,
    val campaignId: String?,
    val name: String,
    val segments: List<BannerSegmentDto>,
    val target: TargetDto?,
    val altText: String,
    val image: ImageDto,
    val contentSource: String?,
    val pageCountToReset: Int,
) {

    @Serializable
    data class ImageDto(
        val url: String,
        val resolution: ResolutionDto,
    ) {
        @Serializable
        data class ResolutionDto(
            val width: Int,
            val height: Int,
        )
    }

    @Serializable
    data class TargetDto(
        val type: String?,
        val link: String?,
        val retailerProductIds: List<String>?,
    )
}
