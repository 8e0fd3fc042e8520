package com.renmero.mobile.android.feature.orderdetails

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.order.ui.orders.OrdersFragment
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsFragment
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.nodes
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A placed order's details as its user opens them: the orders list (the orders route, as the home screen sends it),
 * then the order's card, opens order details with the order as the stand-in serves it (v2/orders/{orderReference}).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class OrderDetailsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theOrdersCardOpensItsDetails() {
        val order = app.server.state.run {
            basket["p-1001"] = 2
            placeOrder(slots.first().id)
        }
        val product = app.server.state.product("p-1001")!!.name
        val main = app.openOrderDetails(order.id)
        app.await("the order's product on its details") { main.drawn().nodes { n -> n.config.toString().contains(product) }.firstOrNull() }
    }

    /** An upcoming order that can still be cancelled: its cancel button, confirmed, cancels it on the stand-in. */
    @Test
    fun aCancellableOrderIsCancelledFromItsDetails() {
        val order = app.server.state.run {
            basket["p-1001"] = 2
            placeOrder(slots.first().id)
        }
        val main = app.openOrderDetails(order.id)
        val cancel = main.getString(ResourceIds.orderDetailsCancelOrderLabel)
        main.tap(app.await("the cancel button") { drawnNode { it.text() == cancel } })
        main.tap(app.await("the dialog's confirm") { drawnNode { it.text() == main.getString(ResourceIds.dialog_confirm) } })
        app.await("the order cancelled") { order.status.takeIf { it == "CANCELLED" } }
        // The order reloads as it now is: no longer cancellable.
        app.await("the cancel button gone") { Unit.takeIf { drawnNode { it.text() == cancel } == null } }
    }

    /** A product delivered as a substitute opens its configurable sheet. */
    @Test
    fun aSubstituteOpensItsConfigurableSheet() {
        val order = app.server.state.run {
            basket["p-1001"] = 2
            placeOrder(slots.first().id).apply { substitutes["p-1001"] = "p-1003" }
        }
        val main = app.openOrderDetails(order.id)
        main.tap(app.await("the substituted product") { drawnNode { it.text() == "Apples" } })
        app.await("the configurable sheet") { main.screen()!!.parentFragmentManager.findFragmentByTag("ProductDetailsBottomSheetFragment") }
    }

    /** The activity once its window is drawn, as on a device's frame (the Compose host lays out what it holds when it draws). */
    private fun Activity.drawn() = apply {
        window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width.coerceAtLeast(1), window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }
}

/** Opens [orderId]'s details as its customer does: the orders list (the orders route, as the home screen sends it), then the order's card. */
fun StartedApp.openOrderDetails(orderId: String): MainActivity {
    val main = start()
    main.navigator.navigate(OrderListParams(await("the home screen") { main.screen() }))
    await("the orders list") { main.screen() as? OrdersFragment }
    main.tap(await("the order's card") { drawnNode { it.tag() == "orders_screen_order_card_$orderId" } })
    await("order details") { main.screen() as? OrderDetailsFragment }
    return main
}
