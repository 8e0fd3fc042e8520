package com.renmero.mobile.android.lib.config.ui

import android.content.Intent
import com.renmero.mobile.android.core.BuildConfigProvider
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.lib.common.startup.init.Initializer
import com.renmero.mobile.android.lib.config.databinding.ActivityConfigLoadErrorBinding
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The config load error screen: started in a new task; its button runs the app's initialization again and closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConfigLoadErrorActivityTest.App::class)
class ConfigLoadErrorActivityTest {

    class App : HiltStandInApp(), Initializer {
        var initializations = 0
        override fun initialize() {
            initializations++
        }
    }

    @Test
    fun retryRunsTheInitializationAgainAndCloses() {
        val app = RuntimeEnvironment.getApplication() as App
        val release = object : BuildConfigProvider {
            override val isReleaseBuild = true
            override val isDebugBuild = false
            override val versionName = "1.0"
            override val flavor = "prod"
            override val versionCode = 1
        }
        app.injectors = listOf(ConfigLoadErrorActivity_GeneratedInjector::class.java)
        app.inject = {
            BaseActivity_MembersInjector.injectLocaleProvider(it as ConfigLoadErrorActivity, LocaleProvider { java.util.Locale.UK })
            ConfigLoadErrorActivity_MembersInjector.injectBuildConfigProvider(it, release)
        }

        ConfigLoadErrorActivity.start(app)
        val intent = shadowOf(app).nextStartedActivity
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val activity = Robolectric.buildActivity(ConfigLoadErrorActivity::class.java, intent).setup().get()
        val binding = ActivityConfigLoadErrorBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))

        // Not a debug build: a long press on the image does not close the screen.
        binding.imageView.performLongClick()
        assertFalse(activity.isFinishing)
        binding.button.performClick()

        assertEquals(1, app.initializations)
        assertTrue(activity.isFinishing)
    }
}
