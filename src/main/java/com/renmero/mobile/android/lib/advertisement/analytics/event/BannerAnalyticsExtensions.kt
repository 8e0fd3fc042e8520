/*
 * Maps a banner event's placement and format to a slot name string by testing the conditions top
 * to bottom, so the first match wins.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.event

import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerFormat
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement

/**
 * Creative slot name for the banner's placement and format.
 * Hero banners share the `above_grid` slot.
 */
internal fun BannerEvent.creativeSlot(): String = when {
    bannerPlacement == BannerPlacement.ABOVE_GRID && bannerFormat == BannerFormat.HORIZONTAL -> "above_grid_horizontal"
    bannerPlacement == BannerPlacement.BELOW_GRID && bannerFormat == BannerFormat.HORIZONTAL -> "below_grid_horizontal"
    // This branch runs after the horizontal checks, so ABOVE_GRID with HORIZONTAL never reaches
    // it; any other ABOVE_GRID format, and HERO in any format, gives above_grid.
    bannerPlacement == BannerPlacement.ABOVE_GRID || bannerPlacement == BannerPlacement.HERO -> "above_grid"
    bannerPlacement == BannerPlacement.WITHIN_GRID && bannerFormat == BannerFormat.DOUBLE_TILE -> "within_grid_double_tile"
    bannerPlacement == BannerPlacement.WITHIN_GRID && bannerFormat == BannerFormat.PRODUCT_CARD -> "within_grid_product_card"
    bannerPlacement == BannerPlacement.WITHIN_GRID -> "within_grid"
    // Anything not matched after this, including a null placement, becomes its toString text; for
    // example, a null placement yields "null".
    bannerPlacement == BannerPlacement.BELOW_GRID -> "below_grid"
    else -> bannerPlacement.toString()
}
