package com.renmero.mobile.android.core.common.domain.model.bannerimage

/** The screen widths (dp, both bounds inclusive) for which a banner image is meant. */
data class BannerImageRange(
    val minWidth: Int,
    val maxWidth: Int,
)
