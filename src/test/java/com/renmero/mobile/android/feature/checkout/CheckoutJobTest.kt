package com.renmero.mobile.android.feature.checkout

import androidx.navigation.fragment.NavHostFragment
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationFragment
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.orderdetails.OrderDetailsResIds
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tagged
import com.renmero.mobile.android.testing.text
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Checkout as its user reaches it (the summary: [checkoutSummary]): the summary shows the two products' total and the slot's
 * hours; its place-order button starts the place-order screen, which places the order and asks the main screen for the
 * order confirmation with the stand-in's order number (which opens the notifications incentive); the order is in the stand-in's
 * orders and the basket is empty. Its order details then take the confirmation's place on the back stack.
 * Placing with the summary's terms switch left off, and an order the stand-in refuses, come back to the summary's messages.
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
        val main = app.checkoutSummary()
        val s = app.server.state
        val lines = s.basket.toMap()
        val total = NumberFormat.getCurrencyInstance(Locale.UK).format(s.basketTotal())
        app.seen(main, "the total $total") { total in it.text() }
        val slot = s.slots.first { it.id == s.bookedSlotId }
        val hours = listOf(slot.start, slot.end).map { DateTimeFormatter.ofPattern("h:mm").format(it) }
        app.seen(main, "the slot $hours") { node -> hours.all { it in node.text() } }

        app.placeOrder(main)
        val placing = app.open(app.started(PLACE_ORDER))
        app.await("the order placed") { placing.isFinishing.takeIf { it } }
        app.open(app.started(MainActivity::class.java.name))

        app.await("the order confirmation") { main.screen() as? CheckoutOrderConfirmationFragment }
        val order = s.orders.single()
        app.seen(main, "the order number ${order.id}") { order.id in it.text() }
        assertEquals(1, main.tagged("order_placed").size)
        assertEquals(lines, order.lines.toMap())
        assertEquals(emptyMap<String, Int>(), s.basket.toMap())
        // Without the notification permission, the confirmation opens the notifications incentive.
        app.started("com.renmero.mobile.android.feature.notificationsincentive.ui.NotificationsIncentiveActivity")

        // The order's details replace the confirmation, which leaves the back stack.
        val confirmation = main.screen() as CheckoutOrderConfirmationFragment
        confirmation.onOrderSelected(order.id)
        val details = app.await("the order details") { main.screen()?.takeIf { it !== confirmation } }
        val nav = NavHostFragment.findNavController(details)
        assertEquals(OrderDetailsResIds.resourceId, nav.currentDestination?.id)
        assertTrue(runCatching { nav.getBackStackEntry(CheckoutResourceIds.confirmButtonId) }.isFailure)
    }

    /** The summary's terms switch (the stand-in's terms flags and its terms page as the config's link) left off. */
    @Test
    fun withTheTermsSwitchOffPlacingShowsTheTermsMessageAndPlacesNothing() {
        val s = app.server.state
        s.features += listOf("terms_and_conditions", "terms_and_conditions_switch")
        s.config["TermsAndConditionsUrl"] = app.server.baseUrl + "v1/content/terms"
        val main = app.checkoutSummary()

        val message = main.getString(ResourceIds.termsAndConditionsError)
        app.seen(main, "the terms switch") { main.getString(ResourceIds.termsAndConditionsLink) in it.text() }
        assertEquals(null, drawnNode { it.text() == message })
        app.placeOrder(main)
        app.await("the terms message") { drawnNode { it.text() == message } }
        assertEquals(emptyList<Any>(), s.orders)
        val starts = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(emptyList<String>(), starts.mapNotNull { it.component?.className }.filter { it == PLACE_ORDER }.toList())
    }

    /** The basket was emptied meanwhile: the stand-in refuses the order, and the place-order screen hands its message back to the summary. */
    @Test
    fun anOrderTheStandInRefusesComesBackToTheSummaryWithItsMessage() {
        val main = app.checkoutSummary()
        val s = app.server.state

        app.placeOrder(main)
        val request = app.started(PLACE_ORDER)
        s.basket.clear()
        val placing = app.open(request)
        app.await("the place-order screen to close") { placing.isFinishing.takeIf { it } }
        shadowOf(placing).run { shadowOf(main).receiveResult(request, resultCode, resultIntent) }
        app.seen(main, "the refusal's message") { it.text() == main.getString(ResourceIds.unknown_error) }
        assertEquals(emptyList<Any>(), s.orders)
    }
}
