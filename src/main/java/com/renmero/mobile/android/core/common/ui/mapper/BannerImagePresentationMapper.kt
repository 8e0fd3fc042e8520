package com.renmero.mobile.android.core.common.ui.mapper

import android.content.Context
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerFormat
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageItem
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerSize
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Picks, from the resolutions an image advert comes in, the one to load on this screen: the
 * narrowest image at least as wide as the screen, else the widest there is. Null when the banner
 * has no image, and the callers then show no banner.
 */
class BannerImagePresentationMapper @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    fun toBannerImageItem(
        bannerImages: List<ProductsAdBanner.BannerImage>,
        placement: BannerPlacement?,
        location: BannerLocation,
        format: BannerFormat? = null,
    ): BannerImageItem? {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val image = bannerImages.filter { it.resolution.width >= screenWidth }.minByOrNull { it.resolution.width }
            ?: bannerImages.maxByOrNull { it.resolution.width }
            ?: return null
        return BannerImageItem(
            url = image.url,
            safeArea = image.safeArea,
            resolution = BannerSize(image.resolution.width, image.resolution.height),
            trackId = image.trackId,
            altText = image.altText,
        )
    }

    fun map(bannerLocation: BannerLocation, banner: ProductsAdBanner): BannerImageItem? =
        toBannerImageItem(banner.images, banner.placement, bannerLocation, banner.format)
}
