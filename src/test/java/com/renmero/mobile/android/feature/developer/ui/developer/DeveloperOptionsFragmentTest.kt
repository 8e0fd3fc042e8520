package com.renmero.mobile.android.feature.developer.ui.developer

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.feature.developer.domain.model.RestartType
import com.renmero.mobile.android.feature.developer.domain.model.TokenType
import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperRepository
import com.renmero.mobile.android.feature.developer.domain.usecase.ExpireAuthTokenUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.GetAuthOptionsUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.GetDebugOptionsUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.GetWebServicesOptionsUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.ToggleDebugModeUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.ToggleRequirementUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.ToggleSettingUseCase
import com.renmero.mobile.android.lib.developer.navigation.FragmentHostNavigator
import com.renmero.mobile.android.lib.remotepush.internal.pushservice.PushMessageRouter
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Developer options: turning the mandatory update on stores it (and the optional one off) and asks for a restart; a confirmed corrupt-token dialog corrupts that token, a cancelled one leaves it; both close; the server settings row opens the server settings screen from this one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class DeveloperOptionsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun turningTheMandatoryUpdateOnStoresItAndAsksForARestart() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val flags = mutableMapOf(RestartType.MANDATORY to false, RestartType.OPTIONAL to true)
        val repository = fake<DeveloperRepository> { name, args ->
            when (name) {
                "getBaseUrl" -> "sample-project"
                "loadEnvironment" -> fake<ServerConfig> { _, _ -> null }
                "loadUserInfo" -> flags[RestartType.MANDATORY]
                "fetchLatestConfig" -> flags[RestartType.OPTIONAL]
                "saveSettings" -> flags[args!![0] as RestartType]
                "setFeatureEnabled" -> { flags[args!![0] as RestartType] = args[1] as Boolean; Unit }
                "isDebugMode", "clearSession", "loadFeatureFlags" -> false
                else -> null
            }
        }
        show(repository)

        composeRule.onNodeWithText("developerMandatoryUpdateTitle").performScrollTo().performClick()
        composeRule.waitForIdle()

        assertEquals(mapOf(RestartType.MANDATORY to true, RestartType.OPTIONAL to false), flags)
        composeRule.onNodeWithText(app.getString(ResourceIds.restartMessage)).assertExists()
    }

    @Test
    fun confirmingTheCorruptTokenDialogCorruptsTheRefreshTokenAndClosesIt() {
        assertEquals(mapOf(TokenType.REFRESH_TOKEN to "INVALID_REFRESH_TOKEN"), answerCorruptTokenDialog(ResourceIds.corruptTokenDialogTitle))
    }

    @Test
    fun cancellingTheCorruptTokenDialogLeavesTheTokenAndClosesIt() {
        assertEquals(mapOf(TokenType.REFRESH_TOKEN to "refresh-1"), answerCorruptTokenDialog(ResourceIds.corruptTokenDialogMessage))
    }

    @Test
    fun theServerSettingsRowOpensTheServerSettingsScreenFromThisOne() {
        val routes = mutableListOf<Navigator.Route>()
        val repository = fake<DeveloperRepository> { name, _ ->
            when (name) {
                "loadEnvironment" -> fake<ServerConfig> { _, _ -> null }
                "getBaseUrl" -> "sample-project"
                "isDebugMode", "clearSession", "loadUserInfo", "fetchLatestConfig", "loadFeatureFlags" -> false
                else -> null
            }
        }
        val fragment = show(repository, object : Navigator {
            override fun navigate(route: Navigator.Route) { routes += route }
        })

        composeRule.onNodeWithText("developerServerSettingsTitle").performScrollTo().performClick()
        composeRule.waitForIdle()

        // The route that ServerSettingsNavigator opens the server settings destination for.
        assertSame(fragment, (routes.single() as FragmentHostNavigator).fragmentHost)
    }

    /** Opens the refresh token's corrupt dialog, taps its button labelled [button] and answers the tokens once it is closed. */
    private fun answerCorruptTokenDialog(button: Int): Map<TokenType, String> {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val tokens = mutableMapOf<TokenType, String>(TokenType.REFRESH_TOKEN to "refresh-1")
        val repository = fake<DeveloperRepository> { name, args ->
            when (name) {
                "loadEnvironment" -> fake<ServerConfig> { _, _ -> null }
                "getBaseUrl" -> "sample-project"
                "loadFeatureFlags" -> true
                "saveServer" -> tokens[args!![0] as TokenType]
                "updateServer" -> { tokens[args!![0] as TokenType] = args[1] as String; Unit }
                "isDebugMode", "clearSession", "loadUserInfo", "fetchLatestConfig" -> false
                else -> null
            }
        }
        show(repository)

        composeRule.onNodeWithText(app.getString(ResourceIds.corruptRefreshTokenTitle)).performScrollTo().performClick()
        composeRule.onNodeWithText(app.getString(button)).performClick()
        composeRule.waitForIdle()

        composeRule.onNodeWithText(app.getString(ResourceIds.corruptTokenDialogTitle)).assertDoesNotExist()
        return tokens
    }

    /** Shows the developer options over [repository], with the view model built as the app builds it. */
    private fun show(repository: DeveloperRepository, navigator: Navigator = fake()): DeveloperOptionsFragment {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val debugOptions = GetDebugOptionsUseCase(repository)
        // Not reached here (it sends test notifications).
        val router = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            .let { it.javaClass.getMethod("allocateInstance", Class::class.java).invoke(it, PushMessageRouter::class.java) } as PushMessageRouter
        app.injectors = listOf(DeveloperOptionsFragmentInjector::class.java)
        app.viewModels = mapOf(
            DeveloperViewModel::class.java to { _ ->
                DeveloperViewModel(
                    router, fake(), navigator, debugOptions, GetWebServicesOptionsUseCase(repository), GetAuthOptionsUseCase(repository),
                    ToggleDebugModeUseCase(repository), ToggleSettingUseCase(repository), ExpireAuthTokenUseCase(repository, GetAuthOptionsUseCase(repository)),
                    ToggleRequirementUseCase(repository, debugOptions),
                    AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined), fake(),
                )
            },
        )
        val activity = HiltHostActivity.start()
        val fragment = DeveloperOptionsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
