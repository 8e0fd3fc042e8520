package com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile

import com.renmero.mobile.android.lib.advertisement.domain.model.Alignment
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner

/**
 * Row representing a double tile banner.
 *
 * @property doubleTileBanner A `ProductsAdBanner` instance representing the double tile banner.
 */
data class DoubleTileBannerRow(
    val doubleTileBanner: ProductsAdBanner,
    val alignment: Alignment,
    val items: List<*>,
    val productAndBannerCount: Int,
    val interruptedSectionsIds: Set<*> = emptySet<Any>(),
)
