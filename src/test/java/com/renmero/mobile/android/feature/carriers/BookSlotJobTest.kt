package com.renmero.mobile.android.feature.carriers

import com.renmero.mobile.android.feature.basket.ui.BasketFragment
import com.renmero.mobile.android.feature.carriers.ui.BookSlotFragment
import com.renmero.mobile.android.feature.checkout.seen
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.nodes
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The slot booking page as its user reaches it: signed in on the stand-in with two products, collecting from a store or
 * delivering home, and no booked slot, the basket's checkout button opens the page (SlotNavigator, R.id.slotContainer),
 * whose grid shows the stand-in's slots for the basket's destination; nothing is booked by opening it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class BookSlotJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun checkingOutWithoutASlotOpensTheSlotPageWithTheStandInsSlots() = slotPageShowsSlots("store-1") // collecting from the Sampletown store

    @Test
    fun aHomeAddressShowsItsDeliverySlotsToo() = slotPageShowsSlots("a-1") // delivering to the customer's home address

    private fun slotPageShowsSlots(destination: String) {
        val s = app.server.state
        s.basket["p-1006"] = 2
        s.basket["p-1007"] = 1
        s.deliveryDestinationId = destination
        s.features += "courier_selection_grouping_by_methods" // the page offers delivery methods (home, collection)
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        // The basket tab reads the basket the app fetched at the start: tapped before it is stored, it throws.
        app.await("the app's basket") { app.server.received.any { it.path == "v1/carts/active" }.takeIf { it } }
        val stored = System.currentTimeMillis() + 1_000
        app.await("the basket stored") { Unit.takeIf { System.currentTimeMillis() > stored } }
        main.tap(BottomBarItem.BASKET)
        app.await("the basket") { main.screen() as? BasketFragment }
        main.tap(app.await("the basket's checkout button") { main.nodes { "basket_minimum_checkout_threshold" in it.text() }.firstOrNull() })

        app.await("the slot page") { main.screen() as? BookSlotFragment }
        // The stand-in's first slot days: a section a time of day (09:00, 13:00 ...), a cell a day.
        for (cell in listOf("s-1-9", "s-1-13", "s-3-9")) {
            app.seen(main, "the stand-in's slot $cell") { it.tag() == "slot-grid-cell-$cell" }
        }
        assertNull(s.bookedSlotId)
    }
}
