/*
 * Checks when the horizontal banner mapper keeps, replaces or omits a carousel, given the previous
 * carousel and a new banner list. The mapper gets a seeded Random, so any shuffle it does repeats
 * from run to run.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class HorizontalBannerMapperTest {

    private val mapper = HorizontalBannerMapper(Random(0))

    /**
     * Banners differ only in id and module item id, and every other field is fixed, so equality
     * turns on the id.
     */
    private fun banner(id: String) = ProductsAdBanner(
        id = id,
        moduleItemId = "m$id",
        altText = "alt",
        name = "name",
        images = emptyList(),
        placement = null,
        contentSource = ContentSource.UNKNOWN,
        segments = emptyList(),
        format = null,
        position = null,
        alignment = null,
        adTarget = null,
        placementTrackId = null,
    )

    @Test
    fun noBannersGiveNoCarousel() {
        // An empty banner list yields no carousel at all.
        assertNull(mapper.buildHorizontalBanner(null, emptyList(), shouldShuffle = false, placement = AdPlacement.SEARCH))
    }

    @Test
    fun unchangedBannersKeepThePreviousCarouselAndNewOnesStartAtTheFirst() {
        val first = mapper.buildHorizontalBanner(null, listOf(banner("a"), banner("b")), shouldShuffle = false, placement = AdPlacement.SEARCH)
        // A new carousel starts at position 0.
        assertEquals(0, first?.position)

        val reordered = mapper.buildHorizontalBanner(first, listOf(banner("b"), banner("a")), shouldShuffle = true, placement = AdPlacement.SEARCH)
        // The same banners in another order, even with shuffling on, return the identical previous
        // instance, so the comparison ignores order.
        assertSame(first, reordered)

        val changed = mapper.buildHorizontalBanner(first, listOf(banner("c")), shouldShuffle = false, placement = AdPlacement.SEARCH)
        assertNotSame(first, changed)
        // A different banner set builds a new carousel holding exactly the new banners.
        assertEquals(listOf(banner("c")), changed?.banners)
    }
}
