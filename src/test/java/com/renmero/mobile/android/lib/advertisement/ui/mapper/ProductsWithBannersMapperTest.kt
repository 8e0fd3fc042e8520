/*
 * Checks how the mapper merges within-grid product ad banners into a product list by their
 * positions, and what it returns when the product list is empty.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.core.common.domain.model.advertisement.ContentSource
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductsWithBannersMapperTest {

    private val mapper = ProductsWithBannersMapper()

    /**
     * Only id, placement and position vary; every other field is null or empty.
     */
    private fun banner(id: String, placement: BannerPlacement, position: Int?) = ProductsAdBanner(
        id = id,
        campaignId = null,
        tracking = null,
        redirectTarget = null,
        images = emptyList(),
        placement = placement,
        source = ContentSource.UNKNOWN,
        segments = emptyList(),
        format = null,
        position = position,
        target = null,
    )

    @Test
    fun withinGridBannersTakeTheirSlotAndOtherBannersAreDropped() {
        val atTwo = banner("b2", BannerPlacement.WITHIN_GRID, 2)
        val atTen = banner("b10", BannerPlacement.WITHIN_GRID, 10)
        val above = banner("top", BannerPlacement.ABOVE_GRID, 1)

        // The banners are passed out of order; the result sorts the within-grid ones by position
        // and drops the above-grid one.
        val result = mapper.joinAndSortProductsWithProductsAdBanners(listOf("A", "B", "C"), listOf(atTen, above, atTwo))

        // Position 2 lands second, and position 10, past the three products, is appended at the
        // end.
        assertEquals(listOf("A", atTwo, "B", "C", atTen), result)
    }

    @Test
    fun noProductsGiveNoItemsEvenWithBanners() {
        val result = mapper.joinAndSortProductsWithProductsAdBanners(
            emptyList<String>(),
            listOf(banner("b1", BannerPlacement.WITHIN_GRID, 1)),
        )

        // With no products the banner is dropped too, so the result is empty.
        assertEquals(emptyList<Any>(), result)
    }
}
