/*
 * Checks the shop-in-shop component model: which components count as standalone items, how the
 * analytics key is built, and how component types and image ratios are read from their wire
 * strings.
 */
package com.renmero.mobile.android.core.common.domain.model.shopinshop

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ShopInShopModelTest {

    /**
     * Every field except type and internal sequence is fixed, with id "a" and grid id "g1", so
     * only those two vary between cases.
     */
    private fun component(type: ComponentType, sequence: Int) = Component(
        id = "a",
        name = "name",
        type = type,
        layout = ComponentLayout.STRUCTURED,
        targetUri = "",
        label = "",
        headline = "",
        headlineHexColor = "",
        analyticsData = ComponentAnalyticsData(internalSequence = sequence, gridId = "g1"),
        description = "",
        destinationLinkType = "",
        publishedTimestamp = "",
        altText = "",
    )

    @Test
    fun onlyTheFirstGridItemStandsForItsGrid() {
        assertTrue(component(ComponentType.GRID_TILE, 0).isStandaloneItem)
        assertTrue(component(ComponentType.LEAD_IMAGE, 0).isStandaloneItem)
        assertFalse(component(ComponentType.GRID_TILE, 1).isStandaloneItem)
        assertFalse(component(ComponentType.HERO_IMAGE, 0).isStandaloneItem)
        // The key joins id, grid id and sequence with hyphens, so "a", "g1" and 2 give "a-g1-2".
        assertEquals("a-g1-2", component(ComponentType.GRID_TILE, 2).analyticsKey)
    }

    @Test
    fun typesAndRatiosAreParsedFromTheirWireForms() {
        assertEquals(ComponentType.HERO_IMAGE, ComponentType.fromValue("hero-image"))
        // An unrecognised type string becomes UNKNOWN through parse, while an unrecognised or null
        // ratio gives null.
        assertEquals(ComponentType.UNKNOWN, ComponentType.parse("carousel"))
        assertEquals(ImageRatio.RATIO_2_1, ImageRatio.fromValue("2:1"))
        // The layout resolver compares String.valueOf(ratio) parsed back, so a name must round-trip.
        assertEquals(ImageRatio.RATIO_6_1, ImageRatio.fromString(ImageRatio.RATIO_6_1.toString()))
        assertNull(ImageRatio.fromValue("3:2"))
        assertNull(ImageRatio.fromValue(null))
    }
}
