/*
 * Builds an AddToBasketEvent for a quick add in pounds with two products, converts it with
 * toFirebaseEvent and reads the Bundle payload. The first product has a name and a price, while
 * the second has only an id and a quantity. The test therefore covers both a full item and a
 * sparse one.
 */
package com.renmero.mobile.android.service.analytics.events

import android.app.Application
import android.os.Bundle
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.AddRemoveProductActionType
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices
import com.renmero.mobile.android.testing.unused
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The add_to_cart event (the quick add's) carries the basket's order id and currency, and each product as an item
 * numbered from 0, with only the details it has.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddToBasketEventTest {

    @Test
    fun itemsAreNumberedInOrderAndCarryOnlyTheirKnownDetails() {
        val event = AddToBasketEvent(
            OrderReference("B-1"), AddRemoveProductActionType.QUICK_ADD, CurrencyUnit.GBP,
            listOf(AnalyticsProductItem("p1", 2, name = "Milk", price = Money.parse("GBP 1.20")), AnalyticsProductItem("p2", 1)),
        ).toFirebaseEvent(unused<FirebaseReporterServices>())

        assertEquals("add_to_cart", event.eventName)
        assertEquals(listOf("B-1", "GBP"), listOf(event.payload.getString("transaction_id"), event.payload.getString("currency")))
        // Items arrive as a Parcelable array of Bundles, one per product in list order.
        val items = event.payload.getParcelableArray("items")!!.map { it as Bundle }
        assertEquals(listOf("p1", "p2"), items.map { it.getString("item_id") })
        assertEquals(listOf(0, 1), items.map { it.getInt("index") })
        // Quantities are stored as Long values.
        assertEquals(listOf(2L, 1L), items.map { it.getLong("quantity") })
        // A price of GBP 1.20 becomes the double 1.2.
        assertEquals(1.2, items[0].getDouble("price"), 0.0)
        assertEquals("Milk", items[0].getString("item_name"))
        // p2 has no name, so the key is absent rather than null or empty.
        assertEquals(false, items[1].containsKey("item_name"))
    }
}
