/*
 * Checks that the order details navigator passes every field of its params to the launcher as
 * given, and refuses routes of any other type.
 */
package com.renmero.mobile.android.feature.order.navigation

import android.app.Application
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderToOrderDetailsNavigatorTest {

    /**
     * Records each openOrderDetail call's arguments in order, so one equality check covers them
     * all and an empty list proves there was no call.
     */
    private class RecordingLauncher : OrderDetailFragmentLauncher {
        val calls = mutableListOf<List<Any?>>()

        override fun openOrderDetail(
            fragment: Fragment,
            orderRef: OrderReference,
            isExternal: Boolean,
            sourcePageViewId: UUID?,
            source: OldPageViewEvent.Source?,
        ) {
            calls += listOf(fragment, orderRef, isExternal, sourcePageViewId, source)
        }
    }

    @Test
    fun orderDetailParamsReachTheLauncherUnchangedAndRouteToTheSharedDestination() {
        val launcher = RecordingLauncher()
        val fragment = Fragment()
        val pageViewId = UUID.randomUUID()
        // A null source checks that null is passed on as it is.
        val params = OrderToOrderDetailNavigationParams(OrderReference("order-1"), true, pageViewId, null, fragment)

        OrderToOrderDetailsNavigator(launcher).navigate(params)

        assertEquals(listOf(listOf(fragment, OrderReference("order-1"), true, pageViewId, null)), launcher.calls)
        // The params object itself reports the shared route object as its destination.
        assertSame(OrderToOrderDetailRoute, params.destination)
    }

    @Test
    fun anyOtherRouteIsRejectedWithoutOpeningTheOrder() {
        val launcher = RecordingLauncher()
        // A route of another type, even though it carries a real orders destination.
        val other = object : Navigator.Route {
            override val destination: Navigator.Destination = OrdersToAuthenticationRoute
        }

        val thrown = runCatching { OrderToOrderDetailsNavigator(launcher).navigate(other) }.exceptionOrNull()

        // The navigator throws IllegalArgumentException and the launcher records no call.
        assertTrue(thrown is IllegalArgumentException)
        assertTrue(launcher.calls.isEmpty())
    }
}
