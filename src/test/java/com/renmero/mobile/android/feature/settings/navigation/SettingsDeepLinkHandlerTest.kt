/*
 * Checks SettingsDeepLinkHandler against a MainNavigator that only records the destination ids it
 * is asked to open. A Robolectric activity supplies the link path from string resources. An
 * unrelated URI must be declined, and the settings path must be accepted and cause exactly one
 * navigation.
 */
package com.renmero.mobile.android.feature.settings.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.SettingsResourceIds
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings deep link opens the settings page of the main screen, whatever the host; other paths are left to other handlers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsDeepLinkHandlerTest {

    @Test
    fun theSettingsPathOpensTheSettingsPage() {
        // Destinations passed to navigateToMain, in call order. The last assertion compares the
        // whole list, so any extra navigation fails the test.
        val opened = mutableListOf<Int>()
        val navigator = object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) { opened += destination }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = SettingsDeepLinkHandler(navigator)

        // Checked first. If this path were handled, opened would hold an extra entry and the list
        // equality below would fail.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("app://any/other"), emptyMap()))
        // The host is shop, not a configured host, so acceptance here rests on the path alone.
        assertTrue(handler.handleDeepLink(activity, Uri.parse("app://shop/" + activity.getString(ResourceIds.settingsDeepLinkPath)), emptyMap()))
        assertEquals(listOf(SettingsResourceIds.settingsDestination), opened)
    }
}
