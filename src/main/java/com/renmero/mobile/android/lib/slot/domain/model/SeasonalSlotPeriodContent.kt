package com.renmero.mobile.android.lib.slot.domain.model

/**
 * What the slot screen shows for a seasonal slot period: its texts, an optional icon and the
 * banner images.
 */
data class SeasonalSlotPeriodContent(
    val title: String,
    val defaultButtonTitle: String,
    val alternativeButtonTitle: String,
    val bannerAltText: String?,
    val iconImage: SeasonalSlotPeriodContentImage?,
    val bannerImages: List<SeasonalSlotPeriodContentImage>,
)
