package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal

import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner

/**
 * The horizontal banner carousel of a screen: its image advert [banners], where they are placed, and the
 * carousel's position. The carousel views report a scroll or a pause as a state holding only the
 * position and paused flag.
 */
data class HorizontalBannerState(
    val banners: List<ProductsAdBanner> = emptyList(),
    val placement: AdPlacement? = null,
    val carousel: HorizontalBannerCarouselState = HorizontalBannerCarouselState(0, false),
) {
    constructor(position: Int, paused: Boolean = false) : this(carousel = HorizontalBannerCarouselState(position, paused))

    val position: Int get() = carousel.position

    val paused: Boolean get() = carousel.paused
}
