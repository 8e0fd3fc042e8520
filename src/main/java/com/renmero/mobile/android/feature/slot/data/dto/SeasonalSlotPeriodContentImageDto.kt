/*
 * Serializable image record holding a url, content type, resolution and a nullable, reassignable
 * id.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class SeasonalSlotPeriodContentImageDto(
    var id: String?,
    val url: String,
    val contentType: String,
    val resolution: SeasonalSlotPeriodContentImageResolutionDto,
)
