/*
 * Checks how BannerImagePresentationMapper picks one banner image for the screen, and that it
 * returns null when there are no images. The qualifiers fix a 320dp-wide mdpi screen, where one dp
 * is one pixel, so the width to meet is 320.
 */
package com.renmero.mobile.android.core.common.ui.mapper

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w320dp-h640dp-mdpi")
class BannerImagePresentationMapperTest {

    private val mapper = BannerImagePresentationMapper(RuntimeEnvironment.getApplication())

    /**
     * The url records the width and the height is half of it, so each result shows which image was
     * picked.
     */
    private fun image(width: Int) = ProductsAdBanner.BannerImage("url$width", ProductsAdBanner.BannerResolution(width, width / 2))

    @Test
    fun picksTheNarrowestImageAtLeastAsWideAsTheScreenElseTheWidest() {
        // The list is unsorted; of 1080, 320 and 640, the narrowest that reaches 320 is 320
        // itself.
        val fitting = mapper.toBannerImageItem(listOf(image(1080), image(320), image(640)), BannerPlacement.ABOVE_GRID, BannerLocation.SEARCH)
        assertEquals("url320", fitting?.url)

        // Neither 100 nor 200 reaches 320, so the widest, 200, is expected.
        val tooSmall = mapper.toBannerImageItem(listOf(image(100), image(200)), BannerPlacement.ABOVE_GRID, BannerLocation.SEARCH)
        assertEquals("url200", tooSmall?.url)
    }

    @Test
    fun noImagesGiveNoItem() {
        assertNull(mapper.toBannerImageItem(emptyList(), BannerPlacement.ABOVE_GRID, BannerLocation.SEARCH))
    }
}
