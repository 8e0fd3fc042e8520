package com.renmero.mobile.android.lib.slot.domain.model

/**
 * An icon or banner image of a seasonal slot period.
 */
data class SeasonalSlotPeriodContentImage(
    val id: String?,
    val url: String,
    val contentType: String,
    val resolution: ImageResolution,
)
