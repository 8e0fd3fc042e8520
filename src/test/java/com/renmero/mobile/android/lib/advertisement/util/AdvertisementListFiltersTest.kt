/*
 * Runs the advertisement list filters over mixed lists of product ad banners and a popup advert,
 * and checks what each filter keeps. Each filter takes the whole list, and its survivors keep
 * their input order.
 */
package com.renmero.mobile.android.lib.advertisement.util

import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2
import com.renmero.mobile.android.lib.advertisement.domain.model.Alignment
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The banner slots of home, favourites, product details and promotions: horizontal banners go above or below the grid
 * by placement, in-grid tiles keep only positioned adverts, and a right-aligned double tile is dropped (its left half
 * carries it).
 */
class AdvertisementListFiltersTest {

    /**
     * Every banner has position 1; only placement, format and, for double tiles, alignment vary
     * between cases.
     */
    private fun banner(id: String, placement: AdPlacement2?, format: AdFormat?, alignment: Alignment? = null) = ProductsAdBanner(
        id, "m-$id", "alt", id, emptyList(), placement, ContentSource.UNKNOWN, emptyList(), format, 1, alignment, null, null,
    )

    /**
     * A popup advert, which every filter given it leaves out.
     */
    private val popup = PopupAdvert(
        "pop", "c", "pop", emptyList(), null, "alt", ContentSource.UNKNOWN, null,
        PopupAdvert.PopupAdvertImage("u", PopupAdvert.PopupAdvertImage.PopupAdvertResolution(1, 1)), 1,
    )

    @Test
    fun horizontalBannersAreSplitByPlacementAndOtherAdvertsLeftOut() {
        val above = banner("above", AdPlacement2.ABOVE_GRID, AdFormat.HORIZONTAL)
        val below = banner("below", AdPlacement2.BELOW_GRID, AdFormat.HORIZONTAL)
        // Placement alone is not enough, so an above-grid product card is left out of the
        // horizontal results.
        val tile = banner("tile", AdPlacement2.ABOVE_GRID, AdFormat.PRODUCT_CARD)
        val all = listOf(popup, below, tile, above)

        assertEquals(listOf(above), AdvertisementListFilters.filterAboveGridHorizontal(all))
        assertEquals(listOf(below), AdvertisementListFilters.filterBelowGridHorizontal(all))
        // The combined horizontal filter keeps input order, below before above, rather than
        // grouping by placement.
        assertEquals(listOf(below, above), AdvertisementListFilters.filterHorizontalGridBanners(all))
    }

    @Test
    fun inGridTilesKeepPositionedAdvertsAndDropTheRightHalfOfADoubleTile() {
        val card = banner("card", AdPlacement2.WITHIN_GRID, AdFormat.PRODUCT_CARD)
        val left = banner("left", AdPlacement2.WITHIN_GRID, AdFormat.DOUBLE_TILE, Alignment.LEFT)
        val right = banner("right", AdPlacement2.WITHIN_GRID, AdFormat.DOUBLE_TILE, Alignment.RIGHT)
        val above = banner("above", AdPlacement2.ABOVE_GRID, AdFormat.HORIZONTAL)

        // The within-grid filter keeps every within-grid banner, both double-tile halves included,
        // and removes the above-grid horizontal banner and the popup.
        assertEquals(listOf(card, left, right), AdvertisementListFilters.filterWithinGridTiles(listOf(popup, card, above, left, right)))
        // Removing the right half leaves the card and the left half.
        assertEquals(listOf(card, left), AdvertisementListFilters.filterOutRightDoubleTiles(listOf(card, left, right)))
        // The double-tile lookup returns the left-aligned half.
        assertEquals(left, AdvertisementListFilters.findDoubleTileAdvertisement(listOf(card, left, right)))
        // The single-tile filter keeps only the product card, dropping the double tile and the
        // popup.
        assertEquals(listOf(card), AdvertisementListFilters.filterSingleTiles(listOf(card, left, popup)))
    }
}
