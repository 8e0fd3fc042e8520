/*
 * Starts the whole app from its launcher intent while the local server's config asks for a minimum
 * version far above the app's own. The test then follows the activity the app starts, expecting
 * UpdateActivity, and checks the message, how back behaves and what the update button opens. The
 * config must be set before the launch, because it decides which screen the start-up opens.
 */
package com.renmero.mobile.android.feature.appupdates.ui

import android.content.Intent
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer

/**
 * The update screen as the splash screen opens it when the stand-in's config asks for a newer version than the app's:
 * it shows the config's message, back does not close it, and update opens the config's update link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class UpdateJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aRequiredUpdateShowsItsMessageAndOpensTheUpdateLink() {
        val link = app.server.baseUrl + "store/app"
        // 999999999 is above the app's version code, so the minimum-version rule forces the
        // update. The message key and the link key supply the text and the target of the button.
        app.server.state.config += mapOf("MinSupportVersionAndroid" to "999999999", "MinSupportVersionMessageAndroid" to "Update to go on", "UpdateVersionUrlAndroid" to link)
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        // The package's launch intent starts the app the same way the launcher does, so the normal
        // start-up path runs.
        app.open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // follow is expected to return the activity the start-up opens next. The cast fails the
        // test if that activity is not UpdateActivity.
        val update = app.follow() as UpdateActivity
        app.await("the config's message") { drawnNode { it.text() == "Update to go on" } }
        // Back goes through the activity's dispatcher, as a real back press would.
        update.onBackPressedDispatcher.onBackPressed()
        // isFinishing stays false, which shows that back did not close the forced-update screen.
        assertFalse(update.isFinishing)

        // The label is compared ignoring case, so the match holds whether the button draws its
        // text in capitals or not.
        update.tap(drawnNode { it.text().equals(update.getString(ResourceIds.app_update_update_button), ignoreCase = true) })
        // Robolectric's shadow application records started activities, and nextStartedActivity
        // returns null until one is started.
        val store = app.await("the update link opened") { shadowOf(context).nextStartedActivity }
        // Comparing the pairs checks the action and the URI in a single assertion.
        assertEquals(Intent.ACTION_VIEW to link, store.action to store.dataString)
    }
}
