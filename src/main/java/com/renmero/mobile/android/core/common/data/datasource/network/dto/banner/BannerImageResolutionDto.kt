/*
 * Serializable width and height pair, used as the resolution inside BannerImageDto.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.banner

import kotlinx.serialization.Serializable

@Serializable
data class BannerImageResolutionDto(
    val width: Int,
    val height: Int,
)
