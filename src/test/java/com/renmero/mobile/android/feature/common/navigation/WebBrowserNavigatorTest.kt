/*
 * Calls openLink with the application context and reads the intent that Robolectric recorded as
 * started. The test checks the target activity, the new-task flag and every field of the
 * WebBrowserActivityArgs carried in the extras.
 */
package com.renmero.mobile.android.feature.common.navigation

import android.app.Application
import android.content.Intent
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivity
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A link of the app's own pages (the change-credentials page) opens in the app's browser, signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebBrowserNavigatorTest {

    @Test
    fun `a link opens the in-app browser from any context, keeping the session cookies`() {
        val app = RuntimeEnvironment.getApplication()

        WebBrowserNavigator().openLink(app, "https://example.com/account/credentials", false)

        // The application shadow records started activities, so the intent can be inspected
        // without a real activity being launched.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebBrowserActivity::class.java.name, intent.component?.className)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The args are read back from the extras bundle and compared as a whole object. Every
        // flag, the null field and the title taken from menu_title_menu must all match.
        val args = WebBrowserActivityArgs.fromBundle(intent.extras!!)!!
        assertEquals(
            WebBrowserActivityArgs("https://example.com/account/credentials", false, false, null, false, app.getString(ResourceIds.menu_title_menu)),
            args,
        )
    }
}
