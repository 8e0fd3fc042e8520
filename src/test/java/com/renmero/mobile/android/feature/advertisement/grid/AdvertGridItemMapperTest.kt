/*
 * Checks that an image advert mapped by AdvertGridItemMapper into a grid cell reports its
 * callbacks to the AdvertisementListener. The cell comes from a real AdvertBannerMapper and its
 * content is wrapped in InGridModuleProductCardComposeModel. The test calls the model's two static
 * notify methods, and the events list shows which listener callback each one reached and in what
 * order.
 */
package com.renmero.mobile.android.feature.advertisement.grid

import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider
import com.renmero.mobile.android.core.grid.model.CellBackground
import com.renmero.mobile.android.core.grid.model.GridItem
import com.renmero.mobile.android.feature.advertisement.grid.models.InGridModuleProductCardComposeModel
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.ImageAdvertBanner
import com.renmero.mobile.android.lib.advertisement.grid.content.InGridModuleProductCardContent
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertBannerMapper
import com.renmero.mobile.android.lib.advertisement.util.WebpUrlBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class AdvertGridItemMapperTest {

    /**
     * Holds one entry per listener callback, in call order.
     */
    private val events = mutableListOf<String>()

    /**
     * Each callback records only its kind and ignores its arguments.
     */
    private val listener = object : AdvertisementListener {
        override fun onBannerClick(advertisement: Advertisement?, screenName: String?, sectionName: String?, position: Int?, trackId: String?) {
            events += "click"
        }

        override fun onBannerImpression(
            advertisement: Advertisement?, screenName: String?, sectionName: String?, source: String?, position: Int?, trackId: String?, name: String?,
        ) {
            events += "impression"
        }
    }

    @Test
    fun aShownAdvertReportsAnImpressionAndATapReportsAClick() {
        // A 4:3 image with track id "t1". Its url and track id are passed back to the notify calls
        // below.
        val image = ImageAdvertBanner.Image("https://img/a.png", ImageAdvertBanner.Image.Resolution(4, 3), "t1", "alt")
        val banner = ImageAdvertBanner("b1", null, "item", ContentSource.UNKNOWN, "name", "alt", null, AdFormat.IMAGE_ADVERT, listOf(image))
        // The cast fails with ClassCastException if the mapper returns anything other than a cell.
        val cell = AdvertGridItemMapper(AdvertBannerMapper(WindowSizeClassProvider(null), WebpUrlBuilder()))
            .createAdvertModel(banner, "m1", "mt1", listener, CellBackground.NoBackground, null, null) as GridItem.Cell
        val model = InGridModuleProductCardComposeModel(cell.content as InGridModuleProductCardContent)

        // The model's render hands notifyClick to the banner's three-value onShown callback and
        // notifyImpression to its two-value tap callback.
        InGridModuleProductCardComposeModel.notifyClick(model, cell.metadata, image.url, image.trackId, null)
        // Whole-list equality also shows that exactly one callback fired.
        assertEquals(listOf("impression"), events)
        InGridModuleProductCardComposeModel.notifyImpression(model, cell.metadata, image.url, image.trackId)
        // The second call appends "click" after the earlier entry.
        assertEquals(listOf("impression", "click"), events)
    }
}
