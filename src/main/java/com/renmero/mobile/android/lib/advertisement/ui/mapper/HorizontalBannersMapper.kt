/*
 * Turns product banners into view states for the horizontal banner; only the trolley location
 * produces any.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper

import androidx.compose.runtime.internal.StabilityInferred
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper
import com.renmero.mobile.android.lib.advertisement.util.filterBanners
import com.renmero.mobile.android.lib.advertisement.util.mapToBannerViewStates
import dagger.Reusable

@Reusable
@StabilityInferred(parameters = 0)
class HorizontalBannersMapper(private val bannerImagePresentationMapper: BannerImagePresentationMapper) {

    fun mapBanners(banners: List<ProductsAdBanner>, bannerLocation: BannerLocation): List<BannerViewState> =
        when (bannerLocation) {
            // Only TROLLEY filters and maps its banners. Every other location yields an empty
            // list, which the UI state mapper turns into no state at all.
            BannerLocation.TROLLEY ->
                banners
                    .filterBanners()
                    .mapToBannerViewStates(bannerLocation, bannerImagePresentationMapper)
            else -> emptyList()
        }
}
