/*
 * Checks how ShoppingListsAnalyticsImpl turns list toggles into PageEvent objects by capturing
 * every event handed to its EventIdProvider, in call order.
 */
package com.renmero.mobile.android.feature.shoppinglists.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.shoppinglists.domain.model.DisplayedProductInfo
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

/** A product put on a list and taken off it are sent as the feature's list page events; without a page view, nothing. */
class ShoppingListsAnalyticsImplTest {

    private val sent = mutableListOf<AnalyticsEvent>()
    /**
     * The provider lambda records each event and answers with a fresh random id, so sent holds the
     * events in the order they were logged.
     */
    private val analytics = ShoppingListsAnalyticsImpl(EventIdProvider { sent += it; UUID.randomUUID() })
    private val product = DisplayedProductInfo("p1", "r1", null, "Milk", AnalyticsProductListData(null, 0))

    @Test
    fun listToggleIsSentAsAddedAndRemovedEventsOfThatList() {
        val pageViewId = UUID.randomUUID()
        analytics.logItemAdded(pageViewId, "list-1", product)
        analytics.logItemUpdated(pageViewId, "list-1", product)
        // No page view id is given here, so this call must send nothing; that is why only two
        // events are expected.
        analytics.logItemChecked(null, product)

        val events = sent.map { it as PageEvent }
        assertEquals(listOf("PRODUCT_ADDED_TO_LIST", "PRODUCT_REMOVED_FROM_LIST"), events.map { it.type.name })
        // The removal event's attribute values come in this order: list id, product id, then the
        // r1 value of the DisplayedProductInfo.
        assertEquals(listOf("list-1", "p1", "r1"), events[1].attributes.map { it.value })
        assertEquals(pageViewId, events[0].pageViewId)
    }
}
