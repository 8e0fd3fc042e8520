/*
 * Runs the whole app under Robolectric against the local server held by the StartedApp rule. It
 * seeds the server state first, then walks screen by screen. Each step waits for its screen or
 * drawn node before the next tap, so the steps follow the order a user would take.
 */
package com.renmero.mobile.android.feature.basket.ui

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.order.ui.orders.OrdersFragment
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsFragment
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Editing an order with products in the basket, as its user does: order details' edit button, the edit dialog's
 * continue, and merging the basket into the order; a line that the merge takes beyond the stand-in's maximum quantity
 * comes back limited, and the edit-order basket opens the unavailable-items dialog with it, which its continue closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class UnavailableItemsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aMergedLineBeyondTheMaximumOpensTheUnavailableItemsDialogWhichContinueCloses() {
        // step hands the label and the lookup to app.await and returns a non-null result typed T,
        // then prints the label and requests garbage collection. Each lookup gives null to mean
        // "not there yet".
        fun <T : Any> step(what: String, value: () -> T?): T = app.await(what) { value() }.also { println("STEP $what"); System.gc() }
        val s = app.server.state
        // The maximum is 3 per product. The placed order has 2, and 2 more are put back into the
        // basket afterwards, making 4. The merge must bring this down to 3, as the later assertion
        // on the basket map expects.
        s.config["MaxQuantityPerProduct"] = "3"
        s.basket["p-1001"] = 2
        val order = s.placeOrder(s.slots.first().id)
        s.basket["p-1001"] = 2
        val main = app.start()
        // The order list is reached by navigating straight to OrderListParams from the home screen
        // instead of tapping through the app.
        main.navigator.navigate(OrderListParams(step("the home screen") { main.screen() }))
        step("the orders list") { main.screen() as? OrdersFragment }
        // The card is found by a tag that ends in the placed order's id.
        main.tap(step("the order's card") { drawnNode { it.tag() == "orders_screen_order_card_${order.id}" } })
        step("order details") { main.screen() as? OrderDetailsFragment }
        main.tap(step("the edit button") { drawnNode { it.text() == main.getString(ResourceIds.editOrderButton) } })
        main.tap(step("the edit dialog's continue") { drawnNode { it.text() == main.getString(ResourceIds.editOrderConfirmLabel) } })
        main.tap(step("the merge sheet's merge") { drawnNode { it.text() == main.getString(ResourceIds.merge_cart_primary_action) } })
        app.follow()

        val edit = step("the edit-order basket") { main.screen() as? EditOrderFragment }
        // The dialog is looked up by its tag in the edit screen's child fragment manager, giving
        // null when it is not there.
        fun dialog() = edit.childFragmentManager.findFragmentByTag("UnavailableItemsDialogFragment") as? UnavailableItemsDialogFragment
        step("the unavailable items dialog") { dialog() }
        assertEquals(mapOf("p-1001" to 3), s.basket.toMap())
        // The dialog's continue button is found by the SUBSTITUTE_ITEM string.
        main.tap(step("its continue") { drawnNode { it.text() == main.getString(ResourceIds.SUBSTITUTE_ITEM) } })
        // Unit.takeIf gives Unit only once the dialog is gone and null before, so this step waits
        // for the close.
        step("the dialog to close") { Unit.takeIf { dialog() == null } }
    }
}
