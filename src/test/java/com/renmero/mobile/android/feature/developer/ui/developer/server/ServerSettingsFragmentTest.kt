package com.renmero.mobile.android.feature.developer.ui.developer.server

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperServerRepository
import com.renmero.mobile.android.feature.developer.domain.usecase.GetServerUseCase
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The developer server settings fragment shows its page with the view model Hilt gives it: testing the server shows the answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ServerSettingsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun testingTheServerShowsItsAnswer() {
        val server = stub<ServerConfig> {
            when (it) {
                "getName" -> "staging"
                "getUrl" -> "https://staging.example"
                "isDefault", "isEnabled" -> true
                "isSecure" -> false
                else -> null
            }
        }
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(ServerSettingsInjector::class.java)
        app.viewModels = mapOf(
            ServerSettingsViewModel::class.java to {
                ServerSettingsViewModel(
                    ServerSelector(stub(), listOf(server)), stub(), stub(),
                    GetServerUseCase(DeveloperServerRepository { Result.Success("pong") }), stub(),
                )
            },
        )
        val activity = HiltHostActivity.start()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ServerSettingsFragment()).commitNow()

        composeRule.onNodeWithTag("server_settings_test_section").performScrollTo().performClick()
        composeRule.waitUntilAtLeastOneExists(hasText("pong"), 5_000)
    }
}
