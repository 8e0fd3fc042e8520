package com.renmero.mobile.android.lib.advertisement.grid.rules

import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.ui.mapper.GridItemMerger
import org.junit.Assert.assertEquals
import org.junit.Test

/** In-grid adverts take their 1-based grid position among the products; one placed past the products shows only when asked to. */
class AdvertisementGridRulesTest {

    private val rules = AdvertisementGridRules(GridItemMerger())

    private fun advert(position: Int) = ProductsAdBanner(
        "ad$position", "m", "alt", "name", emptyList(), AdPlacement2.WITHIN_GRID, ContentSource.UNKNOWN, emptyList(),
        AdFormat.PRODUCT_CARD, position, null, null, null,
    )

    @Test
    fun anAdvertTakesItsPositionAmongTheProducts() {
        val ad = advert(2)

        assertEquals(listOf("p1", ad, "p2", "p3"), rules.buildGridItems(listOf(ad), listOf("p1", "p2", "p3"), emptyList<Any>(), false, false))
    }

    @Test
    fun anAdvertPastTheProductsIsAddedOnlyWhenShownAfterModules() {
        val ad = advert(10)

        assertEquals(listOf("p1", "p2"), rules.buildGridItems(listOf(ad), listOf("p1", "p2"), emptyList<Any>(), false, false))
        assertEquals(listOf("p1", "p2", ad), rules.buildGridItems(listOf(ad), listOf("p1", "p2"), emptyList<Any>(), true, false))
    }
}
