/*
 * Each extension passes the receiver list to the static filter of the same name and casts the
 * result to the element type Kotlin callers expect. The cast is not checked at run time, so the
 * elements are whatever the filter put in the list. Nothing is cached: every call filters the list
 * again.
 */
package com.renmero.mobile.android.lib.advertisement.util

import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.PositionedAdvertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem

/*
 * The advert list filters in the extension form the Kotlin callers use; each hands on to the
 * filter of the same name in AdvertisementListFilters.
 */

@Suppress("UNCHECKED_CAST")
fun List<Advertisement>.filterSingleTiles(): List<PositionedAdvertisement> =
    AdvertisementListFilters.filterSingleTiles(this) as List<PositionedAdvertisement>

@Suppress("UNCHECKED_CAST")
fun List<Advertisement>.filterNonShoppableTiles(): List<PositionedAdvertisement> =
    AdvertisementListFilters.filterNonShoppableTiles(this) as List<PositionedAdvertisement>

@Suppress("UNCHECKED_CAST")
fun List<Advertisement>.filterPositionedTiles(): List<PositionedAdvertisement> =
    AdvertisementListFilters.filterPositionedTiles(this) as List<PositionedAdvertisement>

@Suppress("UNCHECKED_CAST")
fun List<Advertisement>.filterWithinGridTiles(): List<PositionedAdvertisement> =
    AdvertisementListFilters.filterWithinGridTiles(this) as List<PositionedAdvertisement>

@Suppress("UNCHECKED_CAST")
fun List<Advertisement>.filterShoppableBanners(): List<ShoppableBannerItem> =
    AdvertisementListFilters.filterShoppableBanners(this) as List<ShoppableBannerItem>

/**
 * No cast is needed here, because the filter's own return type already fits a nullable
 * ProductsAdBanner.
 */
fun List<Advertisement>.findDoubleTileAdvertisement(): ProductsAdBanner? =
    AdvertisementListFilters.findDoubleTileAdvertisement(this)

fun Advertisement.getDoubleTileSpan(): Int? = AdvertisementListFilters.getDoubleTileSpan(this)
