/*
 * With one list item and three grid items per row, the total is 3 spans: a list item takes 3 / 1 =
 * 3 and a grid item 3 / 3 = 1.
 */
package com.renmero.mobile.android.feature.basket.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class SpanAmountForGridAndListTest {

    @Test
    fun oneListItemTakesTheWholeRowAndThreeGridItemsShareIt() {
        val spans = SpanAmountForGridAndList(listItemsPerRow = 1, gridItemsPerRow = 3)
        assertEquals(3, spans.totalSpanAmount)
        assertEquals(3, spans.listSpan)
        assertEquals(1, spans.gridSpan)
    }
}
