/*
 * Maps a static page through ShopInShopDtoMapper.mapBanner. The page lists three component ids,
 * one of which has no grid container. The test checks the resulting component sections, their
 * layouts and the analytics data of the single tile in the second grid. The product mapper is a
 * proxy that throws on any call, so the test also shows that mapBanner does not call it for a page
 * made only of grids.
 */
package com.renmero.mobile.android.feature.shopinshop.data.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.ComponentItemCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.GridContainerCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.GridItemCompDto
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentContainerType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentsSection
import com.renmero.mobile.android.feature.browse.data.datasource.network.mapper.BrowseMapper
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto.StaticPageDto
import org.junit.Assert.assertEquals
import org.junit.Test

class ShopInShopDtoMapperTest {

    /**
     * Builds an image tile whose name, uri and alt text are the id with a prefix, so each tile can
     * be told apart.
     */
    private fun tile(id: String) = GridItemCompDto(id, "TILE_IMAGE", "n$id", "uri$id", null, null, null, "alt$id", null)

    // mapBanner (StaticContentRepository's call): sections follow componentItems, an id without a
    // container adds nothing, and a tile's externalSequence counts tiles of the grids before it.
    @Test
    fun mapBanner_buildsGridSectionsInOrderWithTileOffsets() {
        // The delegating object forwards every ProductItemMapper call to the throwing proxy from
        // unused().
        val mapper = ShopInShopDtoMapper(
            productMapper = object : ProductItemMapper by unused() {},
            richTextMapper = ShopInShopRichTextMapper(),
            browseMapper = BrowseMapper(),
        )
        val dto = StaticPageDto(
            id = "page",
            name = "Page",
            componentItems = listOf(
                ComponentItemCompDto("g1", "GRID_CONTAINER"),
                ComponentItemCompDto("missing", "GRID_CONTAINER"),
                ComponentItemCompDto("g2", "GRID_CONTAINER"),
            ),
            heroImageContainers = null,
            gridContainers = linkedMapOf(
                "g1" to GridContainerCompDto("g1", "G1", "two-items", listOf(tile("a"), tile("b")), "L1"),
                "g2" to GridContainerCompDto("g2", "G2", "FOUR_ITEMS", listOf(tile("c")), null),
            ),
            navigationBars = null,
            richTextComponents = null,
        )

        val page = mapper.mapBanner(dto, true)

        assertEquals(0, page.totalProductCount)
        assertEquals(true, page.isCompnentized)
        val sections = page.componentsSections.map { it as ComponentsSection }
        assertEquals(listOf("g1", "g2"), sections.map { it.id })
        // The lowercase, hyphenated "two-items" still maps to TWO_ITEMS.
        assertEquals(ComponentLayout.TWO_ITEMS, sections[0].layout)
        assertEquals(ComponentContainerType.GRID_CONTAINER, sections[1].componentContainerType)
        val c = sections[1].components.single()
        // Tile c is the first tile of g2; g1 holds a and b, so its externalSequence is 2.
        assertEquals(2, c.analyticsData.externalSequence)
        assertEquals(2, c.analyticsData.gridContainerIndex)
        // The page's id becomes the campaign id, and the tile's type becomes its item type.
        assertEquals("page", c.analyticsData.campaignId)
        assertEquals("TILE_IMAGE", c.analyticsData.itemType)
    }

    /**
     * Unchecked cast of the reflective proxy. Its handler throws for every method, so any call
     * fails the test with the message "not used by mapBanner".
     */
    @Suppress("UNCHECKED_CAST")
    private fun unused(): ProductItemMapper =
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductItemMapper::class.java)) { _, _, _ ->
            error("not used by mapBanner")
        } as ProductItemMapper
}
