/*
 * Checks that OldShoppingNavigator passes a request only to a child navigator whose canNavigate
 * accepts its route, through both navigateTo and navigate.
 */
package com.renmero.mobile.android.core.common.navigation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class OldShoppingNavigatorTest {

    /**
     * Claims only the one route it was built with and records every params object it receives, in
     * order.
     */
    private class RecordingNavigator(private val route: OldNavigationRoute) : ChildNavigator {
        val navigated = mutableListOf<OldNavigator.NavigationParams>()

        override fun canNavigate(route: OldNavigationRoute) = route == this.route

        override fun navigate(params: OldNavigator.NavigationParams) {
            navigated += params
        }
    }

    @Test
    fun `hands the params to the navigator that claims the route, and to no other`() {
        val home = RecordingNavigator(OldNavigationRoute.SlotBookingToHome)
        val listDetail = RecordingNavigator(OldNavigationRoute.ListDetail)
        val params = OldNavigator.NavigationParams(OldNavigationRoute.ListDetail, data = "list")

        OldShoppingNavigator(setOf(home, listDetail)).navigateTo(params)

        assertEquals(0, home.navigated.size)
        // assertSame requires the very params instance to reach the child, not an equal copy.
        assertSame(params, listDetail.navigated.single())
    }

    @Test
    fun `a route that no navigator claims goes nowhere`() {
        val home = RecordingNavigator(OldNavigationRoute.SlotBookingToHome)

        // AppRestart matches no child, and the call is expected to return normally with nothing
        // recorded.
        OldShoppingNavigator(setOf(home)).navigate(OldNavigator.NavigationParams(OldNavigationRoute.AppRestart))

        assertEquals(0, home.navigated.size)
    }
}
