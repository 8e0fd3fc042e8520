/*
 * Two paths. From an activity, a recording MainNavigator captures what navigate passes on. From a
 * fragment, a real NavHostController on the main graph is attached to the host fragment's view,
 * and its back stack is checked after navigating.
 */
package com.renmero.mobile.android.feature.home.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.R
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.home.navigation.HomeNavigation
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.hostFragment
import com.renmero.mobile.android.testing.unused
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Going home from an activity opens the main screen's home page, carrying the booked slot and the threshold change, without
 * clearing the task; from a screen of the main graph, the graph goes back to its home page, dropping the screens above it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeNavigatorTest {

    @Test
    fun fromAnActivityTheMainScreenOpensHomeWithTheRouteExtras() {
        val opened = mutableListOf<List<Any?>>()
        // Each call to navigateToMain is stored as: activity, destination, whether the booked-slot
        // key is present, the threshold flag, and clearTask.
        val navigator = HomeNavigator(object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += listOf(activity, destination, extras.containsKey("extraBookedSlot"), extras.getBoolean("extraMinThresholdChanged"), clearTask)
            }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Passes null as the second argument and true as the third.
        navigator.navigate(HomeNavigation.FromActivity(activity, null, true))

        val call = opened.single()
        assertSame(activity, call[0])
        // The booked-slot key is present even though null was passed. The threshold flag is true,
        // and clearTask is false.
        assertEquals(listOf<Any?>(ViewIds.HOME, true, true, false), call.drop(1))
    }

    @Test
    fun fromAMainGraphScreenTheGraphGoesBackHome() {
        // GraphScreens and GraphDialogs are added so the graph's destinations can be navigated to.
        // Setting the controller on the host's view lets a lookup from the fragment find it.
        val host = hostFragment()
        val nav = NavHostController(host.requireContext()).apply {
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            setGraph(AppThemeResources.mainNavGraph)
            Navigation.setViewNavController(host.requireView(), this)
        }
        // Puts a screen above home so the test can check that it is dropped.
        nav.navigate(R.id.favorites_container)

        // The fragment path reaches the graph through the NavController set on the host's view.
        HomeNavigator(unused()).navigate(HomeNavigation.FromFragment(host, null, true))

        // The graph is back on homeFragment, and that entry's arguments carry the threshold flag.
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        assertEquals(true, nav.currentBackStackEntry!!.arguments!!.getBoolean("extraMinThresholdChanged"))
        // No favorites_container entry is left on the back stack.
        assertEquals(emptyList<Int>(), nav.currentBackStack.value.map { it.destination.id }.filter { it == R.id.favorites_container })
    }
}
