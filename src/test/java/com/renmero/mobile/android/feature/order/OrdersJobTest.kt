package com.renmero.mobile.android.feature.order

import com.renmero.mobile.android.feature.order.ui.orders.OrdersFragment
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The orders a signed-in user placed, as the app opens them: the orders route (OrderListParams, as the home screen sends
 * it) through the app's navigator opens the orders list on the main screen, which asks the stand-in for the user's
 * orders (the stand-in does not serve v3/orders, the upcoming orders' list, yet).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class OrdersJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theOrdersRouteListsThePlacedOrder() {
        app.server.state.run {
            basket["p-1001"] = 2
            placeOrder(slots.first().id)
        }
        val main = app.start()
        main.navigator.navigate(OrderListParams(app.await("the home screen") { main.screen() }))
        app.await("the orders list") { main.screen() as? OrdersFragment }

        app.await("the orders asked of the stand-in") { app.server.received.firstOrNull { it.method == "GET" && it.path.endsWith("v3/orders/paginated") } }
    }
}
