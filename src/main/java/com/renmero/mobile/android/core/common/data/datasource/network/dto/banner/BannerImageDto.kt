/*
 * Serializable banner image: url, content type and resolution are always required, while trackId
 * and altText may be null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.banner

import kotlinx.serialization.Serializable

@Serializable
data class BannerImageDto(
    val url: String,
    val contentType: String,
    val resolution: BannerImageResolutionDto,
    val trackId: String?,
    val altText: String?,
)
