package com.renmero.mobile.android.testing

import android.content.ComponentName
import androidx.activity.ComponentActivity
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's manifest does not register ComponentActivity, which the compose test rule launches: this
 * registers it with Robolectric's package manager before each test (outer rule of the compose rule).
 */
object RegisterComposeHost : TestWatcher() {
    override fun starting(description: Description) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}
