/*
 * Checks that BannerGridItemBuilderImpl gives an image-advert module its own advert tile and wraps
 * any other module with the caller's content. Both calls use the same builder, row scope, no-op
 * listener and content lambda. Only the module's data differs.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner

import androidx.compose.foundation.layout.e3
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem
import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.ImageAdvertBanner
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertBannerMapper
import com.renmero.mobile.android.lib.advertisement.util.WebpUrlBuilder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class BannerGridItemBuilderImplTest {

    /**
     * Both callbacks do nothing; the test checks only what the builder returns.
     */
    private val listener = object : AdvertisementListener {
        override fun onBannerClick(advertisement: Advertisement?, screenName: String?, sectionName: String?, position: Int?, trackId: String?) = Unit
        override fun onBannerImpression(
            advertisement: Advertisement?, screenName: String?, sectionName: String?, source: String?, position: Int?, trackId: String?, name: String?,
        ) = Unit
    }

    /**
     * Only the data varies; the other constructor arguments are fixed for both modules.
     */
    private fun module(data: IngridModuleItem) =
        InGridModuleUIItem("m1", "mt1", "module", null, null, "#FFFFFF", emptyList(), data, true, 1)

    @Test
    fun onlyImageAdvertModulesGetTheAdvertTileOtherModulesGoToTheCallersContent() {
        val builder = BannerGridItemBuilderImpl(AdvertBannerMapper(WindowSizeClassProvider(null), WebpUrlBuilder()))
        // A plain lambda typed as Function5 so that the result can be checked for this same
        // instance.
        val content: Function5<Any?, Any?, Any?, Any?, Any?, Unit> = { _, _, _, _, _ -> }
        // A module item with no members, so it is not an image advert.
        val other = object : IngridModuleItem {}
        // An image advert with an empty image list.
        val banner = ImageAdvertBanner("b1", null, "item", ContentSource.UNKNOWN, "name", "alt", null, AdFormat.IMAGE_ADVERT, emptyList())
        val rowScope = e3.h(0f, 0f, 0f, 0f)

        // The cast throws ClassCastException unless the builder returns an InGridModuleItem for
        // the plain module.
        val forOther = builder.createInGridModuleItem(module(other), 3, rowScope, listener, content) as InGridModuleItem
        val forBanner = builder.createInGridModuleItem(module(banner), 3, rowScope, listener, content)

        // The plain module's data and the caller's content both come back as the same instances.
        assertSame(other, forOther.ingridModuleItem)
        assertSame(content, forOther.content)
        // The image advert produces something other than InGridModuleItem.
        assertFalse(forBanner is InGridModuleItem)
    }
}
