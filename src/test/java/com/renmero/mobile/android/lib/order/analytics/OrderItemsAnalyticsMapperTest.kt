/*
 * Checks that mapExpandClick returns a QuickAddPageEvent for both flag values. Its page event is
 * typed ITEM_WINDOW_EXPANDED for true and ITEM_WINDOW_REDUCED for false, and it carries the page
 * view id it was given.
 */
package com.renmero.mobile.android.lib.order.analytics

import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageEvent
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderItemsAnalyticsMapperTest {

    @Test
    fun theExpandClickReportsTheItemWindowExpandedOrReducedUnderThePageView() {
        val mapper = OrderItemsAnalyticsMapper()
        val pageViewId = UUID.randomUUID()

        // The cast fails the test if any other AnalyticsEvent type comes back.
        val expanded = (mapper.mapExpandClick(pageViewId, true) as QuickAddPageEvent).pageEvent
        val reduced = (mapper.mapExpandClick(pageViewId, false) as QuickAddPageEvent).pageEvent

        assertEquals("ITEM_WINDOW_EXPANDED", expanded.type.name)
        assertEquals("ITEM_WINDOW_REDUCED", reduced.type.name)
        assertEquals(pageViewId, expanded.pageViewId)
    }
}
