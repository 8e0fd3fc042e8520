package com.renmero.mobile.android.common.navigation.navigators

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.ActivityNavigation
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The restart route, as the developer screens send it through the navigator registry: the app tells the user it
 * restarts and does so a second later (the restart itself ends the process, so it is not run here). Any other
 * route is refused before anything restarts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRestartNavigatorTest {

    @Test
    fun theRestartRouteAnnouncesTheRestartAndSchedulesItASecondLater() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val registry = NavigatorRegistry(mapOf(ActivityNavigation.AppRestartDestination::class.java to AppRestartNavigator(AppRestarter())))

        registry.navigate(ActivityNavigation(activity))

        assertEquals(activity.getString(ResourceIds.restartMessage), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(1000L, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis())
    }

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
