package com.renmero.mobile.android.feature.checkout

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.basket.ui.BasketFragment
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationFragment
import com.renmero.mobile.android.feature.checkout.ui.summary.CheckoutSummaryFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.nodes
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tagged
import com.renmero.mobile.android.testing.tap
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Checkout as its user reaches it, signed in on the stand-in with two products in a booked slot: the basket's checkout
 * button goes through the checkout walk (no offers: it goes straight on) to the checkout summary, showing their total and
 * the slot's hours; its place-order button starts the place-order screen, which places the order and asks the main screen for the
 * order confirmation with the stand-in's order number; the order is in the stand-in's orders and the basket is empty.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A tall screen: the confirmation's order reference is composed without scrolling.
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class CheckoutJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun twoProductsInABookedSlotGoFromTheBasketThroughTheSummaryToTheOrdersConfirmation() {
        val s = app.server.state
        s.promotions.clear()
        s.basket["p-1006"] = 2
        s.basket["p-1007"] = 1
        val slot = s.slots.first { it.capacity > 0 }
        s.bookedSlotId = slot.id
        val lines = s.basket.toMap()
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BASKET)
        app.await("the basket") { main.screen() as? BasketFragment }
        // The checkout button carries the basket's minimum spend under its label.
        main.tap(app.await("the basket's checkout button") { main.nodes { "basket_minimum_checkout_threshold" in it.text() }.firstOrNull() })

        app.await("the checkout summary") { main.screen() as? CheckoutSummaryFragment }
        val total = NumberFormat.getCurrencyInstance(Locale.UK).format(s.basketTotal())
        main.seen("the total $total") { total in it.text() }
        val hours = listOf(slot.start, slot.end).map { DateTimeFormatter.ofPattern("h:mm").format(it) }
        main.seen("the slot $hours") { node -> hours.all { it in node.text() } }

        main.tap(main.seen("the place-order button") { it.text() == main.getString(ResourceIds.placeOrderButton) })
        val placing = app.open(started("com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderComposableActivity"))
        app.await("the order placed") { placing.isFinishing.takeIf { it } }
        app.open(started(MainActivity::class.java.name))

        app.await("the order confirmation") { main.screen() as? CheckoutOrderConfirmationFragment }
        val order = s.orders.single()
        main.seen("the order number ${order.id}") { order.id in it.text() }
        assertEquals(1, main.tagged("order_placed").size)
        assertEquals(lines, order.lines.toMap())
        assertEquals(emptyMap<String, Int>(), s.basket.toMap())
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

    /**
     * The first element [which] picks, once the window is drawn as a device's frame draws it (the Compose content inside
     * the navigation host is laid out when it draws).
     */
    private fun Activity.seen(what: String, which: (SemanticsNode) -> Boolean) = app.await(what) {
        window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        nodes(which).firstOrNull()
    }

    /** The next activity the app started that is a [type] (the system's queue of starts). */
    private fun started(type: String): Intent = app.await("$type to be started") {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == type }
    }
}
