package com.renmero.mobile.android.core.common.domain.model.bannerimage

/**
 * The area of a banner image, in pixels, that stays visible however the image is cropped.
 */
data class SafeArea(
    val width: Int,
    val height: Int,
)
