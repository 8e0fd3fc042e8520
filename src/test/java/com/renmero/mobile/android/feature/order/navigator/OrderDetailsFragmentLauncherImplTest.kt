/*
 * Builds a NavHostController by hand over a placeholder navigator, with a graph shaped like the
 * app's orders graph, and attaches it to a host fragment's view. The launchers and navigators
 * under test reach that controller through the fragment and navigate. Each test then reads the
 * current destination and its arguments from the back stack. Starting on HOME lets the other
 * screens' navigators be checked from outside the orders graph.
 */
package com.renmero.mobile.android.feature.order.navigator

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import androidx.navigation.navigation
import com.renmero.mobile.android.OrdersDirections
import com.renmero.mobile.android.R
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.feature.order.navigation.OrderListNavigator
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsFragmentArgs
import com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsNavigatorAdapter
import com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsNavigatorImpl
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.hostFragment
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the order list, an order opens its details (with its reference and source page view); details go back to the
 * list. Other screens open an order's details or the order list through their navigators.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailsFragmentLauncherImplTest {

    /**
     * A navigator registered under the name "screen" whose destinations are bare NavDestinations,
     * so the graph needs no fragments or layouts.
     */
    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /** The app's orders graph (the list, with its actions to the details and to authentication) and those screens, from a home screen. */
    @Suppress("DEPRECATION")
    private fun navOn(fragment: HostFragment, start: Int): NavHostController {
        val nav = NavHostController(fragment.requireContext())
        val screens = ScreenNavigator()
        nav.navigatorProvider.addNavigator(screens)
        // Graph id 1 with the given start destination. Starting at R.id.orders enters the nested
        // graph, which starts at orderList, so the list's two actions are available.
        nav.graph = nav.createGraph(1, start) {
            destination(NavDestinationBuilder(screens, HOME))
            navigation(R.id.orders, R.id.orderList) {
                destination(NavDestinationBuilder(screens, R.id.orderList).apply {
                    action(R.id.action_orders_to_orderDetails) { destinationId = R.id.order_details }
                    action(R.id.action_orders_to_authentication) { destinationId = AUTHENTICATION }
                })
            }
            destination(NavDestinationBuilder(screens, R.id.order_details))
            destination(NavDestinationBuilder(screens, AUTHENTICATION))
        }
        // Attaching the controller to the fragment's view lets a NavController lookup from that
        // fragment find it.
        Navigation.setViewNavController(fragment.requireView(), nav)
        return nav
    }

    @Test
    fun anOrderOpensItsDetailsAndDetailsReturnToTheList() {
        val fragment = hostFragment()
        val nav = navOn(fragment, R.id.orders)
        // A fixed id, so the back stack argument can be compared by value.
        val source = UUID(0, 5)

        OrderDetailsFragmentLauncherImpl().openOrderDetail(fragment, OrderReference("order-3"), false, source, null)

        val entry = nav.currentBackStackEntry!!
        assertEquals(R.id.order_details, entry.destination.id)
        // Both arguments are read back from the entry's bundle: the reference as a Parcelable and
        // the page view id as a Serializable.
        @Suppress("DEPRECATION")
        assertEquals(OrderReference("order-3") to source, entry.arguments!!.getParcelable<OrderReference>("orderRef") to entry.arguments!!.getSerializable("sourcePageViewId"))

        // From details, the launcher brings the user back to the list screen inside the orders
        // graph.
        OrderDetailsToOrdersFragmentLauncherImpl().navigateToOrders(fragment)

        assertEquals(R.id.orderList, nav.currentDestination!!.id)
    }

    @Test
    fun otherScreensOpenAnOrdersDetailsOrTheOrderList() {
        val fragment = hostFragment()
        val nav = navOn(fragment, HOME)

        // Starts on HOME, which has no actions in this graph, so the navigator has to reach
        // details without the list's action.
        OrderDetailsNavigatorAdapter(OrderDetailsNavigatorImpl()).navigate(OrderDetailsParams(fragment, "order-4", true))

        assertEquals(R.id.order_details, nav.currentDestination!!.id)
        // The two trailing arguments, which were never given, come back as null.
        assertEquals(OrderDetailsFragmentArgs("order-4", true, null, null), OrderDetailsFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!))

        // A fresh host fragment and controller, so the list check also starts on HOME.
        val other = hostFragment()
        val listNav = navOn(other, HOME)
        OrderListNavigator(OrderListLauncherImpl()).navigate(OrderListParams(other))

        assertEquals(R.id.orderList, listNav.currentDestination!!.id)
    }

    @Test
    fun theOrdersToAuthenticationDirectionOpensAuthentication() {
        val nav = navOn(hostFragment(), R.id.orders)

        // The Safe Args direction carries the action id declared on orderList, which leads to
        // AUTHENTICATION.
        nav.navigate(OrdersDirections.ActionOrdersToAuthentication())

        assertEquals(AUTHENTICATION, nav.currentDestination!!.id)
    }

    /**
     * Plain ids for the home and authentication screens, which have no R.id in this graph. They
     * must differ from each other and from graph id 1.
     */
    private companion object {
        const val HOME = 2
        const val AUTHENTICATION = 3
    }
}
