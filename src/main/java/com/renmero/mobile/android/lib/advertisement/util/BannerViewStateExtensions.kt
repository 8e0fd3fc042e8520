/*
 * Turns each products ad banner into a view state for the given location, using the injected image
 * mapper for the image and copying the banner and its alt text; a banner whose image mapping
 * returns null is dropped, so the output can be shorter than the input.
 */
package com.renmero.mobile.android.lib.advertisement.util

import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState

/**
 * Creates [BannerViewState] from [ProductsAdBanner], returning list filtered from nulls that represent mapping failure
 */
internal fun List<ProductsAdBanner>.mapToBannerViewStates(
    bannerLocation: BannerLocation,
    bannerImageMapper: BannerImagePresentationMapper,
): List<BannerViewState> = mapNotNull { banner ->
    bannerImageMapper.map(bannerLocation, banner)?.let {
        // Built only when the image mapper returns a non-null image for this banner.
        BannerViewState(
            banner = banner,
            image = it,
            altText = banner.altText,
        )
    }
}
