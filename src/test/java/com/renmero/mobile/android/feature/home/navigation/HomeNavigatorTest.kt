package com.renmero.mobile.android.feature.home.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.home.navigation.HomeNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Going home from an activity opens the main screen's home page, carrying the booked slot and the threshold change, without clearing the task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeNavigatorTest {

    @Test
    fun fromAnActivityTheMainScreenOpensHomeWithTheRouteExtras() {
        val opened = mutableListOf<List<Any?>>()
        val navigator = HomeNavigator(object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += listOf(activity, destination, extras.containsKey("extraBookedSlot"), extras.getBoolean("extraMinThresholdChanged"), clearTask)
            }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        navigator.navigate(HomeNavigation.FromActivity(activity, null, true))

        val call = opened.single()
        assertSame(activity, call[0])
        assertEquals(listOf<Any?>(ViewIds.HOME, true, true, false), call.drop(1))
    }
}
