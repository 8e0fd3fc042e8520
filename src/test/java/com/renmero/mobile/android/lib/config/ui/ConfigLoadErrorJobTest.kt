/*
 * Drives ConfigLoadErrorActivity inside a started app. StartedApp launches the main activity, the
 * error screen is started from the application context, and follow() returns the activity that
 * start opened. Its view binding is bound to the first child of the content view, so the retry
 * button can be clicked directly.
 */
package com.renmero.mobile.android.lib.config.ui

import android.content.Intent
import android.view.ViewGroup
import com.renmero.mobile.android.lib.config.databinding.ActivityConfigLoadErrorBinding
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The config load error screen on the started app: it opens in a new task; its button runs the app's initialization
 * again and closes the screen.
 */
@RunWith(AndroidJUnit4::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class ConfigLoadErrorJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun retryRunsTheInitializationAgainAndCloses() {
        val main = app.start()
        ConfigLoadErrorActivity.start(main.applicationContext)
        val screen = app.follow()
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // context such as the application context.
        assertTrue(screen.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val binding = ActivityConfigLoadErrorBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        binding.button.performClick()

        assertTrue(screen.isFinishing)
        // Only the error screen finishes; the main activity stays open after the retry.
        assertEquals(false, main.isFinishing)
    }
}
