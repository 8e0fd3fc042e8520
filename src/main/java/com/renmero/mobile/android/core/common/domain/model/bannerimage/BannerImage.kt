/*
 * Holds an image URL together with its width range and safe-area size.
 */
package com.renmero.mobile.android.core.common.domain.model.bannerimage

data class BannerImage(
    val url: String,
    val widthRange: BannerImageRange,
    val safeArea: BannerImageSize
)
