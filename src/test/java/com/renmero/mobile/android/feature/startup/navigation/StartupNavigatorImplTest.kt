/*
 * Checks both routes of `StartupNavigatorImpl`. It uses a URI intent factory that builds a VIEW
 * intent carrying its extra under "bundle", and a main navigator whose main intent has the action
 * "main". Each started intent is read back in order from Robolectric's queue on the shadow
 * application.
 */
package com.renmero.mobile.android.feature.startup.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.common.navigation.UriIntentFactory
import com.renmero.mobile.android.testing.unused
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The splash's routes: a deep link opens its screen in a new task; the main screen starts a fresh task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupNavigatorImplTest {

    @Test
    fun deepLinksOpenInANewTaskAndMainClearsTheTask() {
        val app = RuntimeEnvironment.getApplication()
        val links = UriIntentFactory { _, uri, extra -> Intent(Intent.ACTION_VIEW, uri).putExtra("bundle", extra) }
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context) = Intent("main")
            override fun isMainAvailable(activity: Activity) = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) = Unit
        }
        val navigator = StartupNavigatorImpl(links, main, unused())

        navigator.handleDeepLink(app, Uri.parse("shop://basket"), "data")
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("shop://basket"), link.data)
        assertEquals("data", link.getStringExtra("bundle"))
        // The flags must equal exactly `NEW_TASK`. Starting an activity from a non-Activity
        // context such as the application requires that flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, link.flags)

        navigator.launchMainScreen(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals("main", started.action)
        // `CLEAR_TASK` only takes effect together with `NEW_TASK`, so the main screen is expected
        // to carry both.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
    }
}
