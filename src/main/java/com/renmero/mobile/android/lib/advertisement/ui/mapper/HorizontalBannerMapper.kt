/*
 * Builds the carousel state for a horizontal banner from the given ad banners. When the banners
 * are unchanged, it reuses the previous state so its carousel index is kept; otherwise it starts a
 * new carousel at a random or first index.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper

import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerCarouselState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import javax.inject.Inject
import kotlin.random.Random

class HorizontalBannerMapper @Inject constructor(private val random: Random) {

    fun buildHorizontalBanner(
        previousState: HorizontalBannerState?,
        productsAdBanners: List<ProductsAdBanner>,
        shouldShuffle: Boolean,
        placement: AdPlacement,
    ): HorizontalBannerState? {
        // An empty list yields null even when a previous state exists.
        if (productsAdBanners.isEmpty()) return null

        val previousBanners = previousState?.banners.orEmpty()

        val previousSet = previousBanners.map { b -> AdvertisementUiMapper.toUiModel(b) }.toSet()
        val newSet = productsAdBanners.map { b -> AdvertisementUiMapper.toUiModel(b) }.toSet()

        // Sets ignore order and duplicates, so reordered banners that map to the same UI models
        // count as unchanged.
        val previousIsSame = previousSet == newSet

        if (previousIsSame && previousState != null) {
            return previousState
        }

        // nextInt(size) yields 0 to size - 1, for example 0 to 3 for four banners; without
        // shuffling the carousel starts at 0.
        val bannerWalker: Int = if (shouldShuffle && productsAdBanners.isNotEmpty()) {
            random.nextInt(productsAdBanners.size)
        } else {
            0
        }
        return HorizontalBannerState(
            banners = productsAdBanners,
            placement = placement,
            carousel = HorizontalBannerCarouselState(bannerWalker, false),
        )
    }
}
