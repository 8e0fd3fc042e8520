package com.renmero.mobile.android.common.navigation.navigators

import com.renmero.mobile.android.core.common.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Only an ActivityNavigation route restarts the app; any other route is refused before anything
 * restarts.
 */
class AppRestartNavigatorTest {

    @Test
    fun aRouteOtherThanActivityNavigationIsRefused() {
        val route = object : Navigator.Route {
            override val destination = object : Navigator.Destination {}
        }

        val error = assertThrows(IllegalArgumentException::class.java) {
            AppRestartNavigator(AppRestarter()).navigate(route)
        }

        assertEquals("AppRestartNavigator requires AppRestartParams", error.message)
    }
}
