/*
 * Drives MainNavigator with lambdas that log into calls, so each test checks the order of tracking
 * and navigation. The controller lambda reads the controller field on every call, so a test can
 * supply a controller after the navigator exists.
 */
package com.renmero.mobile.android.feature.main.ui

import android.app.Application
import androidx.navigation.NavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Bottom bar taps: tracked first; with no controller yet the tab waits and is replayed once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainNavigatorTest {

    private val calls = mutableListOf<Any>()
    private var controller: NavController? = null
    private val navigator = MainNavigator({ controller }, { id: Any? -> calls += "track $id" }, { calls += "basket" })

    @Test
    fun basketTabIsTrackedThenOpensTheBasket() {
        controller = NavController(RuntimeEnvironment.getApplication())

        navigator.trackAndNavigate(BottomBarItem.BASKET)

        // Tracking is logged before the basket opens, and it carries the tab's destinationId.
        assertEquals(listOf<Any>("track ${BottomBarItem.BASKET.destinationId}", "basket"), calls)
    }

    @Test
    fun tabWithoutControllerIsReplayedOnceAControllerExists() {
        navigator.navigateTo(BottomBarItem.BASKET)
        assertEquals(BottomBarItem.BASKET, navigator.pendingDestination)
        // navigateTo does no tracking, and with no controller it opens nothing and only keeps the
        // tab.
        assertEquals(emptyList<Any>(), calls)

        controller = NavController(RuntimeEnvironment.getApplication())
        navigator.navigatePending()

        assertEquals(listOf<Any>("basket"), calls)
        // The replay opens the basket once and then clears the pending tab.
        assertNull(navigator.pendingDestination)
    }
}
