/*
 * Calls open from the application context, then reads the intent that Robolectric recorded as
 * started: its target class, its flags and its argument bundle.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth

import android.app.Application
import android.content.Intent
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening a login page starts the login browser in a new task, with the page and the cookie choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewNavigatorImplTest {

    @Test
    fun `open starts the login activity with its browser arguments`() {
        val app = RuntimeEnvironment.getApplication()
        WebViewNavigatorImpl().open(app, "https://sso.example/login", true)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component?.className)
        // An activity can be started from a non-activity context only with FLAG_ACTIVITY_NEW_TASK,
        // which this intent carries.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The extras decode back through WebBrowserActivityArgs, showing that the url and
        // clearCookies values survive the round trip.
        val args = WebBrowserActivityArgs.fromBundle(started.extras!!)!!
        assertEquals("https://sso.example/login", args.url)
        assertTrue(args.clearCookies)
    }
}
