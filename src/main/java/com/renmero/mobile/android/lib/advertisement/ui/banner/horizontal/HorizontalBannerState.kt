package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal

import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement

/**
 * Covariant, so a state of a content subtype passes as a supertype state.
 */
data class HorizontalBannerState<out AdContent>(
    val banners: List<AdContent>,
    val bannerLocation: AdPlacement,
    val horizontalBannerCarouselState: HorizontalBannerCarouselState,
)
