/*
 * Checks how the grid rules merge adverts and in-grid modules into a list of products, comparing
 * the merged order directly. Each call passes adverts, products, modules and two flags. Only the
 * first flag is varied, and it decides whether an advert placed beyond the products is appended.
 */
package com.renmero.mobile.android.lib.advertisement.grid.rules

import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2
import com.renmero.mobile.android.lib.advertisement.domain.model.ImageAdvertBanner
import com.renmero.mobile.android.lib.advertisement.domain.model.InGridModule
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem
import com.renmero.mobile.android.lib.advertisement.ui.mapper.GridItemMerger
import org.junit.Assert.assertEquals
import org.junit.Test

/** In-grid adverts take their 1-based grid position among the products; one placed past the products shows only when asked to. */
class AdvertisementGridRulesTest {

    private val rules = AdvertisementGridRules(GridItemMerger())

    /**
     * A within-grid product-card advert whose position is its 1-based grid slot; its id is "ad"
     * followed by that number.
     */
    private fun advert(position: Int) = ProductsAdBanner(
        "ad$position", "m", "alt", "name", emptyList(), AdPlacement2.WITHIN_GRID, ContentSource.UNKNOWN, emptyList(),
        AdFormat.PRODUCT_CARD, position, null, null, null,
    )

    @Test
    fun anAdvertTakesItsPositionAmongTheProducts() {
        val ad = advert(2)

        // Position 2 puts the advert second, after p1 and before p2.
        assertEquals(listOf("p1", ad, "p2", "p3"), rules.buildGridItems(listOf(ad), listOf("p1", "p2", "p3"), emptyList<Any>(), false, false))
    }

    @Test
    fun anAdvertPastTheProductsIsAddedOnlyWhenShownAfterModules() {
        val ad = advert(10)

        // Position 10 lies past the two products: it is dropped when the first flag is false and
        // appended after the last product when it is true.
        assertEquals(listOf("p1", "p2"), rules.buildGridItems(listOf(ad), listOf("p1", "p2"), emptyList<Any>(), false, false))
        assertEquals(listOf("p1", "p2", ad), rules.buildGridItems(listOf(ad), listOf("p1", "p2"), emptyList<Any>(), true, false))
    }

    /**
     * A module holding one image advert and starting at the given position.
     */
    private fun module(id: String, startPosition: Int) = InGridModule(
        id, "t-$id", id, startPosition, null, null, null, emptyList<Any>(),
        listOf(ImageAdvertBanner("i-$id", null, "m-$id", ContentSource.UNKNOWN, id, "alt", null, AdFormat.IMAGE_ADVERT, emptyList())),
    )

    @Test
    fun eachInGridModuleTakesItsOwnStartPosition() {
        val items = rules.buildGridItems(emptyList<Any>(), listOf("p1", "p2", "p3", "p4", "p5"), listOf(module("m2", 2), module("m4", 4)), false, false)

        // Modules come back as InGridModuleUIItem entries, mapped to their ids for comparison.
        // Start positions count within the merged list: m2 takes slot 2, and m4 takes slot 4
        // counting m2, so it lands after p2 rather than after p3.
        assertEquals(listOf("p1", "m2", "p2", "m4", "p3", "p4", "p5"), items!!.map { (it as? InGridModuleUIItem)?.moduleId ?: it })
    }
}
