package com.renmero.mobile.android.feature.developer.ui.developer.server

import android.app.Application
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperServerRepository
import com.renmero.mobile.android.feature.developer.domain.usecase.GetServerUseCase
import com.renmero.mobile.android.lib.auth.domain.AuthSession
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The server settings screen: testing the server asks the selected server's url and shows its answer in the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerSettingsScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            if (m.name == "equals") proxy === args?.get(0) else if (m.name == "hashCode") 1 else answer(m.name)
        } as T

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun testingTheServerShowsItsAnswer() {
        val server = fake<ServerConfig> {
            when (it) {
                "getName" -> "staging"
                "getUrl" -> "https://staging.example"
                "isDefault", "isEnabled" -> true
                "isSecure" -> false
                else -> null
            }
        }
        val asked = mutableListOf<String?>()
        val repository = DeveloperServerRepository { url -> asked += url; Result.Success("pong") }
        val viewModel = ServerSettingsViewModel(
            ServerSelector(fake<AppPreferences> { null }, listOf(server)),
            fake<AuthSession> { null },
            fake<Navigator> { null },
            GetServerUseCase(repository),
            fake<AppPreferences> { null },
        )

        composeRule.setContent { ServerSettingsScreen(viewModel) }
        composeRule.onNodeWithTag("server_settings_test_section").performScrollTo().performClick()
        composeRule.waitUntilAtLeastOneExists(hasText("pong"), 5_000)

        assertEquals(listOf<String?>("https://staging.example"), asked)
    }
}
