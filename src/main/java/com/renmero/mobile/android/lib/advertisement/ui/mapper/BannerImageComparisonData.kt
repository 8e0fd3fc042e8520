/*
 * Holds a banner image's URL, resolution, optional safe area and alt text as one value.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner

/**
 * Equality compares all four fields.
 */
data class BannerImageComparisonData(
    val url: String,
    val resolution: ProductsAdBanner.BannerResolution,
    val safeArea: BannerImageSize?,
    val altText: String,
)
