package com.renmero.mobile.android.feature.basket.data.mapper

import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Pending basket changes are merged into one change per product: the deltas add up, and a product
 * whose changes cancel out (no delta, no selection change) is dropped.
 */
class BasketItemGrouperTest {

    private fun change(id: String, delta: Int, selected: Boolean = true, selectionChange: Boolean = false) =
        BasketChange(id, "p-$id", delta, selected, selectionChange, null)

    @Test
    fun changesOfOneProductAreMergedAndNoOpsDropped() {
        val merged = BasketItemGrouper().mapItems(
            listOf(change("r1", 1), change("r2", 1), change("r1", 2), change("r2", -1)),
        )

        assertEquals(1, merged.size)
        val only = merged[0] as BasketChange
        assertEquals("r1", only.retailerProductId)
        assertEquals(3, only.delta)
    }

    @Test
    fun theLatestSelectionChangeDecidesTheSelection() {
        val merged = BasketItemGrouper().mapItems(
            listOf(change("r1", 0, selected = false, selectionChange = true), change("r1", 0, selected = true, selectionChange = true)),
        )

        val only = merged.single() as BasketChange
        assertEquals(true, only.selected)
        assertEquals(true, only.selectionChange)
    }
}
