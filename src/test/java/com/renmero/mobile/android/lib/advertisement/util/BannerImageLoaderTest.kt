package com.renmero.mobile.android.lib.advertisement.util

import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BannerImageLoaderTest {

    private val loader = BannerImageLoader()

    @Test
    fun aCentreCropIsKeptOnlyWhileTheSafeAreaStaysWhole() {
        // A 1200x600 image cropped into a 300x300 view shows its middle 600x600.
        assertTrue(loader.keepsSafeArea(1200, 600, 300, 300, BannerImageSize(600, 400)))
        assertFalse(loader.keepsSafeArea(1200, 600, 300, 300, BannerImageSize(800, 400)))
        // Before the view or the image has a size, the crop is kept.
        assertTrue(loader.keepsSafeArea(1200, 600, 0, 300, BannerImageSize(800, 400)))
    }
}
