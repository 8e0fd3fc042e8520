/*
 * Drives the advertisement item mapper with only in-grid modules and checks where their items land
 * and which ones start a section. Every dependency this scenario should not reach is a dynamic
 * proxy that throws on any call, so touching one fails the test. The module tile factory is a stub
 * that wraps each module item in a grid item without building its content.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper

import androidx.compose.foundation.layout.k
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem
import com.renmero.mobile.android.core.ui.productgrid.GridItem2
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.InGridModule
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerItemFactory
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class AdvertisementItemMapperTest {

    /**
     * Builds a proxy for interface T whose every method throws UnsupportedOperationException with
     * the method name; T has to be an interface, or newProxyInstance fails.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private val moduleFactory = object : AdvertisementItemMapper.IngridModuleTileFactory {
        // Returns a grid item around the module item and column count; its builder raises an error
        // if run, so the test fails if the mapper renders a tile instead of only creating it.
        override fun create(
            item: InGridModuleUIItem,
            columns: Int,
            density: k.f,
            analyticsProductList: AnalyticsProductList,
            bannerCallbacks: BannerItemFactory,
            advertisement: AdvertisementListener,
        ) = GridItem2.CustomItemWithBuilder(item, columns) { _, _, _, _ -> error("not built here") }
    }

    /**
     * A module with the given start position and size empty placeholder items.
     */
    private fun module(id: String, start: Int, size: Int) = InGridModule(
        id, "track-$id", id, start, null, null, null, emptyList<Any>(), List(size) { object : IngridModuleItem {} },
    )

    @Test
    fun laterModulesMovePastEarlierOnesAndOnlyEachModulesFirstItemStartsASection() {
        val mapper = AdvertisementItemMapper(unused(), unused(), moduleFactory)

        // The modules are passed b first and then a, with 2 columns and density 0f, and the lambda
        // casts each item back to GridItem2.
        val items = mapper.mapAdvertisements(
            emptyList(), AdPlacement.values().first(), emptyList(), emptyList(), 2, ScreenName.PRODUCT_RANGE, 0f,
            unused(), unused(), unused(), { it as GridItem2? }, listOf(module("b", 3, 1), module("a", 2, 3)),
        )

        // Each output item is unwrapped to the InGridModuleUIItem it was built from.
        val placed = items.map { ((it as GridItem2.CustomItemWithBuilder).content as InGridModuleUIItem) }
        // Module a starts at 2 with three items and b starts at 3, a slot a already fills, so b
        // follows a's last item. Only each module's first item has isFirstInSection set.
        assertEquals(
            listOf("a" to true, "a" to false, "a" to false, "b" to true),
            placed.map { it.moduleId to it.isFirstInSection },
        )
    }
}
