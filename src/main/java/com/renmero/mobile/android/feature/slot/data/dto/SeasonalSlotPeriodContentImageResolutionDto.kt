/*
 * Serializable width and height integers describing an image resolution.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class SeasonalSlotPeriodContentImageResolutionDto(
    val width: Int,
    val height: Int,
)
