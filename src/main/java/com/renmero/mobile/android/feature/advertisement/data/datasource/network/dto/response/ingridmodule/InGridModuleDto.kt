/*
 * Carries one in-grid module decoded by kotlinx.serialization: its identifiers, grid start
 * position, optional title, colours and segments, and its items.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.ingridmodule

import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerSegmentDto
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a payload lacking moduleId, trackId, name, startPosition or items
 * fails to decode.
 */
@Serializable
data class InGridModuleDto(
    val moduleId: String,
    val trackId: String,
    val name: String,
    val startPosition: Int,
    val title: String?,
    val titleColor: String?,
    val backgroundColor: String?,
    val segments: List<BannerSegmentDto>?,
    val items: List<InGridModuleItemDto>,
)
