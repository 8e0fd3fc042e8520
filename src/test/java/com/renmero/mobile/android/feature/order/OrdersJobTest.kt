package com.renmero.mobile.android.feature.order

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.order.ui.orders.OrdersFragment
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tagged
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The orders a signed-in user placed, as the app opens them: the orders route (OrderListParams, as the home screen sends
 * it) through the app's navigator opens the orders list on the main screen, with a card for the stand-in's placed order
 * (its upcoming orders, v3/orders). The orders link opens the same list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class OrdersJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theOrdersRouteListsThePlacedOrder() {
        val order = app.server.state.run {
            basket["p-1001"] = 2
            placeOrder(slots.first().id)
        }
        val main = app.start()
        main.navigator.navigate(OrderListParams(app.await("the home screen") { main.screen() }))
        app.await("the orders list") { main.screen() as? OrdersFragment }

        app.await("the placed order's card") { main.drawn().tagged("orders_screen_order_card_${order.id}").firstOrNull() }
    }

    @Test
    fun theOrdersLinkListsThePlacedOrder() {
        val order = app.server.state.run {
            basket["p-1001"] = 2
            placeOrder(slots.first().id)
        }
        val main = app.start()
        app.await("the home screen") { main.screen() }
        app.openLink(main, main.getString(ResourceIds.ordersDeepLinkPath))
        app.await("the orders list") { main.screen() as? OrdersFragment }
        app.await("the placed order's card") { main.drawn().tagged("orders_screen_order_card_${order.id}").firstOrNull() }
    }

    /** The activity once its window is drawn, as on a device's frame (the Compose host lays out what it holds when it draws). */
    private fun Activity.drawn() = apply {
        window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width.coerceAtLeast(1), window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }
}
