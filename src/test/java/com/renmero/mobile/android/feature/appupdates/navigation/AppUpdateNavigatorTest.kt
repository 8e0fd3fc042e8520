/*
 * Builds the update screen's intent from AppUpdateNavigator for a UrlAction with the value store.
 * It then checks the target activity class, the new-task flag and the action carried in the
 * update_type extra.
 */
package com.renmero.mobile.android.feature.appupdates.navigation

import android.app.Application
import android.content.Intent
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateNavigatorTest {

    @Test
    fun `the update screen is opened in a new task with the update action`() {
        val context = RuntimeEnvironment.getApplication()
        val action = AppUpdateAction.UpdateAction.UrlAction("store")

        val intent = AppUpdateNavigator().createIntent(context, action)

        assertEquals("com.renmero.mobile.android.feature.appupdates.ui.UpdateActivity", intent.component?.className)
        // Masking with the flag checks only that bit, whatever other flags the intent also
        // carries.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The action travels as a Parcelable extra, and reading its value checks that it arrives
        // intact.
        assertEquals("store", (intent.getParcelableExtra<AppUpdateAction.UpdateAction>("update_type"))?.value)
    }
}
