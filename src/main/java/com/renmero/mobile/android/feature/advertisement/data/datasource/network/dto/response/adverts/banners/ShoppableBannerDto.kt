/*
 * Describes the serialized shape of a shoppable banner for kotlinx.serialization: the banner
 * carries its products, segments and promotions, and nests image entries that each hold a
 * width-and-height resolution.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerSegmentDto
import kotlinx.serialization.Serializable

/**
 * Only missedPromotions has a default, so it alone may be absent from the input and then decodes
 * as an empty list.
 */
@Serializable
data class ShoppableBannerDto(
    val id: String,
    val campaignId: String,
    val placementTrackId: String?,
    val name: String,
    val altText: String,
    val backgroundColor: String?,
    val contentSource: String?,
    val products: List<ProductDto>,
    val images: List<ImageDto>,
    val segments: List<BannerSegmentDto>?,
    val missedPromotions: List<PromotionDto> = emptyList(),
) {
    @Serializable
    data class ImageDto(
        val url: String,
        val resolution: ResolutionDto,
        val trackId: String?,
        val altText: String?,
    ) {
        /**
         * Image dimensions as plain integers, with no range check.
         */
        @Serializable
        data class ResolutionDto(
            val width: Int,
            val height: Int,
        )
    }
}
