/*
 * Holds one product banner decoded with kotlinx.serialization, carrying its images, target,
 * segments and tracking fields, most of them nullable.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.banner

import kotlinx.serialization.Serializable

/**
 * Only campaignId has a default, so under default Json settings it is the only key that may be
 * missing from the input.
 */
@Serializable
data class ProductBannerDtoV3(
    val id: String,
    val campaignId: String? = null,
    val placementTrackId: String?,
    val name: String,
    val altText: String,
    val images: List<BannerImageDto>,
    val targetUri: String?,
    val placement: String?,
    val format: String?,
    val contentSource: String?,
    val target: BannerTarget?,
    val segments: List<BannerSegmentDto>?,
)
