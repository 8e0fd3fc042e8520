package com.renmero.mobile.android.feature.appupdates.ui

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction.UpdateAction
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app update screen: update opens the configured store link; an optional update can be dismissed with back,
 * a required one cannot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class UpdateActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private fun start(action: UpdateAction): UpdateActivity {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(UpdateActivityInjector::class.java)
        app.inject = {
            (it as UpdateActivity).apply {
                buildConfigProvider = unused<AppBuildInfo>()
                localeProvider = LocaleProvider { Locale.UK }
            }
        }
        app.viewModels = mapOf(
            UpdateViewModel::class.java to { handle ->
                UpdateViewModel(handle, stub<ConfigModel> { if (it == "updateUrl") "https://store.example/app" else null })
            },
        )
        return Robolectric.buildActivity(UpdateActivity::class.java, UpdateActivity.createIntent(app, action)).setup().get()
    }

    @Test
    fun updateOpensTheConfiguredStoreLink() {
        val activity = start(UpdateAction.UrlAction("A new version is out"))
        val label = activity.getString(ResourceIds.app_update_update_button).uppercase(Locale.ROOT)

        composeRule.onNodeWithText(label).performClick()
        composeRule.waitForIdle()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://store.example/app", opened.dataString)
    }

    @Test
    fun onlyAnOptionalUpdateClosesOnBack() {
        val required = start(UpdateAction.TextAction("Update to go on"))
        composeRule.waitForIdle()
        required.onBackPressedDispatcher.onBackPressed()
        assertFalse(required.isFinishing)

        val optional = start(UpdateAction.UrlAction("A new version is out"))
        composeRule.waitForIdle()
        optional.onBackPressedDispatcher.onBackPressed()
        assertTrue(optional.isFinishing)
    }
}
