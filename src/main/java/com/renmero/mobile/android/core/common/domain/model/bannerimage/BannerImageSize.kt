package com.renmero.mobile.android.core.common.domain.model.bannerimage

/** The pixel size of a banner image (its safe area or the size requested for it). */
data class BannerImageSize(
    val width: Int,
    val height: Int,
)
