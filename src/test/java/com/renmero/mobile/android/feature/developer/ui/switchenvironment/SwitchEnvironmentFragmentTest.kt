package com.renmero.mobile.android.feature.developer.ui.switchenvironment

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.feature.developer.domain.usecase.ServerSwitchUseCase
import com.renmero.mobile.android.feature.preferences.AppPreferencesProvider
import com.renmero.mobile.android.lib.webservices.server.ServerEnvironmentsSource
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The switch environment fragment: confirming another environment through its page stores that server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class SwitchEnvironmentFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private fun server(serverName: String, default: Boolean): ServerConfig =
        stub { if (it == "getName") serverName else if (it == "isDefault") default else null }

    @Test
    fun confirmingAnotherEnvironmentStoresIt() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val preferences = AppPreferencesProvider.provide(app, SystemTimeProvider(app))
        val servers = listOf(server("prod", true), server("test", false))
        val selector = ServerSelector(preferences, servers)
        app.injectors = listOf(SwitchEnvironmentInjector::class.java)
        app.viewModels = mapOf(
            SwitchEnvironmentViewModel::class.java to {
                SwitchEnvironmentViewModel(ServerEnvironmentsSource { servers }, selector, ServerSwitchUseCase(selector, stub()), stub())
            },
        )
        val activity = HiltHostActivity.start()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SwitchEnvironmentFragment()).commitNow()

        composeRule.onNodeWithTag("switch_environment_screen_item_test").performClick()
        composeRule.onNodeWithTag("switch_environment_screen_confirm_dialog_positive_button").performClick()
        composeRule.waitForIdle()

        assertEquals("test", preferences.storeName)
    }
}
