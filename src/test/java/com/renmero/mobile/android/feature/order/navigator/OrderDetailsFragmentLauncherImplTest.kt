package com.renmero.mobile.android.feature.order.navigator

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import com.renmero.mobile.android.R
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.testing.hostFragment
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the order list, an order opens its details (with its reference and source page view); details go back to the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailsFragmentLauncherImplTest {

    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun anOrderOpensItsDetailsAndDetailsReturnToTheList() {
        val fragment = hostFragment()
        val nav = NavHostController(fragment.requireContext())
        val screens = ScreenNavigator()
        nav.navigatorProvider.addNavigator(screens)
        @Suppress("DEPRECATION")
        nav.graph = nav.createGraph(R.id.orders, R.id.orderList) {
            destination(NavDestinationBuilder(screens, R.id.orderList).apply { action(R.id.action_orders_to_orderDetails) { destinationId = R.id.order_details } })
            destination(NavDestinationBuilder(screens, R.id.order_details))
        }
        Navigation.setViewNavController(fragment.requireView(), nav)
        val source = UUID(0, 5)

        OrderDetailsFragmentLauncherImpl().openOrderDetail(fragment, OrderReference("order-3"), false, source, null)

        val entry = nav.currentBackStackEntry!!
        assertEquals(R.id.order_details, entry.destination.id)
        @Suppress("DEPRECATION")
        assertEquals(OrderReference("order-3") to source, entry.arguments!!.getParcelable<OrderReference>("orderRef") to entry.arguments!!.getSerializable("sourcePageViewId"))

        OrderDetailsToOrdersFragmentLauncherImpl().navigateToOrders(fragment)

        assertEquals(R.id.orderList, nav.currentDestination!!.id)
    }
}
