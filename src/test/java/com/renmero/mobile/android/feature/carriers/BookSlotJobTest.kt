package com.renmero.mobile.android.feature.carriers

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.warning.WarnerDialogFragment
import com.renmero.mobile.android.feature.basket.ui.BasketFragment
import com.renmero.mobile.android.feature.carriers.ui.BookSlotFragment
import com.renmero.mobile.android.feature.checkout.seen
import com.renmero.mobile.android.feature.checkout.started
import com.renmero.mobile.android.feature.checkout.ui.summary.CheckoutSummaryFragment
import com.renmero.mobile.android.feature.common.ui.toolbar.ToolbarViewModel
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.slotconfirmation.SlotHostActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.nodes
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * The slot booking page as its user reaches it: signed in on the stand-in with two products, collecting from a store or
 * delivering home, and no booked slot, the basket's checkout button opens the page (SlotNavigator, R.id.slotContainer),
 * whose grid shows the stand-in's slots for the basket's destination; nothing is booked by opening it. A slot tapped there
 * is booked on the stand-in and checkout goes on to the summary; a booking that leaves a sold-out product out opens the
 * slot confirmation instead, and confirming it keeps the slot without that product. A booked slot whose hold ends soon (the
 * basket's delivery expiryTime) is warned of on the main screen five minutes before the end.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class BookSlotJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun checkingOutWithoutASlotOpensTheSlotPageWhoseSlotIsBookedForTheSummary() {
        val main = slotPageShowsSlots("store-1") // collecting from the Sampletown store
        main.tap(app.seen(main, "the slot s-1-9") { it.tag() == "slot-grid-cell-s-1-9" })
        app.await("the booking on the stand-in") { app.server.state.bookedSlotId.takeIf { it == "s-1-9" } }
        app.await("the checkout summary, with the booked slot") { main.screen() as? CheckoutSummaryFragment }
    }

    @Test
    fun aHomeAddressSlotThatLeavesASoldOutProductOutIsBookedOnTheSlotConfirmation() {
        val main = slotPageShowsSlots("a-1") // delivering to the customer's home address
        app.server.state.unavailable += "p-1007" // sold out while the customer picks a slot
        main.tap(app.seen(main, "the slot s-1-13") { it.tag() == "slot-grid-cell-s-1-13" })
        val confirmation = app.open(app.started(SlotHostActivity::class.java.name))
        assertEquals("s-1-13", app.server.state.bookedSlotId)
        confirmation.tap(app.seen(confirmation, "the confirm button") { it.tag() == "SlotConfirmation_Confirm" })
        app.await("the booking confirmed without the sold-out product") { app.server.state.basket.keys.takeIf { "p-1007" !in it } }
        assertEquals("a-1", app.server.state.deliveryDestinationId)
    }

    /** The slot page's titled toolbar (AppBarWithBasket) leaves the query typed into the main screen's search toolbar. */
    @Test
    fun theSlotPagesTitledToolbarKeepsTheTypedQuery() {
        val main = slotPageShowsSlots("store-1", query = "cheddar")
        assertEquals("cheddar", ViewModelProvider(main)[ToolbarViewModel::class.java].query.value)
    }

    @Test
    fun aBookedSlotWhoseHoldEndsSoonIsWarnedOfOnTheMainScreen() {
        app.server.state.bookedSlotId = "s-1-9" // booked a while ago: its hold ends in seven minutes
        app.server.state.bookingExpiry = ZonedDateTime.now(ZoneOffset.UTC).plusMinutes(7).withNano(0)
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        val warning = app.await("the warning, five minutes before the hold ends") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            main.supportFragmentManager.findFragmentByTag("warner_dialog") as? WarnerDialogFragment
        }
        val dialog = warning.requireDialog() as AlertDialog
        assertEquals(main.getString(ResourceIds.slotExpireWarningMessage), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("the warning closed") { Unit.takeIf { main.supportFragmentManager.findFragmentByTag("warner_dialog") == null } }
    }

    private fun slotPageShowsSlots(destination: String, query: String? = null, byMethods: Boolean = true): MainActivity {
        val s = app.server.state
        s.basket["p-1006"] = 2
        s.basket["p-1007"] = 1
        s.deliveryDestinationId = destination
        if (byMethods) s.features += "courier_selection_grouping_by_methods" // the page offers delivery methods (home, collection)
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        // The basket tab reads the basket the app fetched at the start: tapped before it is stored, it throws.
        app.await("the app's basket") { app.server.received.any { it.path == "v1/carts/active" }.takeIf { it } }
        val stored = System.currentTimeMillis() + 1_000
        app.await("the basket stored") { Unit.takeIf { System.currentTimeMillis() > stored } }
        main.tap(BottomBarItem.BASKET)
        app.await("the basket") { main.screen() as? BasketFragment }
        query?.let { ViewModelProvider(main)[ToolbarViewModel::class.java].setQuery(it) } // the activity's own (Hilt's) view model
        main.tap(app.await("the basket's checkout button") { main.nodes { "basket_minimum_checkout_threshold" in it.text() }.firstOrNull() })

        app.await("the slot page") { main.screen() as? BookSlotFragment }
        // The stand-in's first slot days: a section a time of day (09:00, 13:00 ...), a cell a day.
        for (cell in listOf("s-1-9", "s-1-13", "s-3-9")) {
            app.seen(main, "the stand-in's slot $cell") { it.tag() == "slot-grid-cell-$cell" }
        }
        assertNull(s.bookedSlotId)
        return main
    }

    /** Without the methods grouping the page groups by carriers; collecting from a store still shows the store's slots. */
    @Test
    fun collectingFromAStoreWithoutTheMethodsGroupingShowsItsSlots() {
        slotPageShowsSlots("store-1", byMethods = false)
    }
}
