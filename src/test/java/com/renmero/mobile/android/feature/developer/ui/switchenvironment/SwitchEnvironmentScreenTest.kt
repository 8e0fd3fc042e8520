/*
 * Drives SwitchEnvironmentRoute through a real ServerSelector and ServerSwitchUseCase.
 * Preferences, session, navigator and server configs are reflection proxies that answer by method
 * name. The only preference state is storeName, which the getter and setter share. The calls list
 * keeps the session and navigator calls in the order they happen, so the test can check that the
 * refresh comes before navigation.
 */
package com.renmero.mobile.android.feature.developer.ui.switchenvironment

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.navigation.ActivityNavigation
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.feature.developer.domain.usecase.ServerSwitchUseCase
import com.renmero.mobile.android.lib.auth.domain.AuthSession
import com.renmero.mobile.android.lib.webservices.server.ServerEnvironmentsSource
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The developer switch-environment screen: picking another environment asks for confirmation; confirming stores it
 * as the current server, refreshes the session and restarts through the navigator; cancelling keeps the server in use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitchEnvironmentScreenTest {

    /**
     * Not a rule by itself; it runs only as part of the chain below.
     */
    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it wraps the compose rule's setup and teardown.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Gets "refreshSession" from the session proxy and the route object from each navigate call.
     */
    private val calls = mutableListOf<Any?>()
    /**
     * Null until setStoreNameValue stores a name; getStoreName returns whatever is here.
     */
    private var storeName: String? = null

    /**
     * Every interface call reaches answer with its method name and arguments, and answer's result
     * is returned as is. It must therefore fit the method's return type: null for a primitive
     * return fails when the proxy unboxes it.
     */
    private inline fun <reified T> recording(noinline answer: (Any, String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            answer(proxy, method.name, args)
        } as T

    /**
     * equals is identity, so each config equals only itself. hashCode comes from the name, which
     * keeps it consistent with equals. Any other method answers null.
     */
    private fun server(serverName: String, default: Boolean): ServerConfig = recording { proxy, method, args ->
        when (method) {
            "getName" -> serverName
            "isDefault" -> default
            "equals" -> proxy === args!![0]
            "hashCode" -> serverName.hashCode()
            else -> null
        }
    }

    /**
     * "prod" is the default and "test" is the one the tests switch to.
     */
    private val servers = listOf(server("prod", true), server("test", false))

    @Test
    fun confirmingAnotherEnvironmentSwitchesTheServerAndRestarts() {
        // Only the store-name getter and setter hold state, so a name that is written can be read
        // back. Every other call answers null.
        val preferences = recording<AppPreferences> { _, method, args ->
            when (method) {
                "getStoreName" -> storeName
                "setStoreNameValue" -> { storeName = args!![0] as String; null }
                else -> null
            }
        }
        val selector = ServerSelector(preferences, servers)
        // Records only refreshSession calls.
        val session = recording<AuthSession> { _, method, _ -> if (method == "refreshSession") calls += method; null }
        // Records the route passed to navigate.
        val navigator = recording<Navigator> { _, method, args -> if (method == "navigate") calls += args!![0]; null }
        val viewModel = SwitchEnvironmentViewModel(
            ServerEnvironmentsSource { servers }, selector, ServerSwitchUseCase(selector, session), navigator,
        )
        composeRule.setContent { OspThemeContent { SwitchEnvironmentRoute(viewModel) } }

        // Picks the non-default environment, which opens the confirmation dialog.
        composeRule.onNodeWithTag("switch_environment_screen_item_test").performClick()
        composeRule.onNodeWithTag("switch_environment_screen_confirm_dialog_positive_button").performClick()
        // Lets the switch triggered by the confirmation finish before the assertions.
        composeRule.waitForIdle()

        // The confirmed choice is stored under its name.
        assertEquals("test", storeName)
        // The session refresh is the first recorded call and the restart is the last, so the
        // refresh happens before navigation.
        assertEquals("refreshSession", calls.first())
        assertTrue(calls.last() is ActivityNavigation)
    }

    /** Cancelling the dialog keeps the server in use selected, so picking the other one again asks again. */
    @Test
    fun cancellingKeepsTheServerInUseSelected() {
        // Every preference call answers null, so nothing is stored.
        val selector = ServerSelector(recording<AppPreferences> { _, _, _ -> null }, servers)
        val viewModel = SwitchEnvironmentViewModel(
            ServerEnvironmentsSource { servers }, selector, ServerSwitchUseCase(selector, recording { _, _, _ -> null }), recording { _, _, _ -> null },
        )
        composeRule.setContent { OspThemeContent { SwitchEnvironmentRoute(viewModel) } }

        // Tapping the item after cancelling must open the dialog again, which shows the selection
        // went back to the server in use.
        composeRule.onNodeWithTag("switch_environment_screen_item_test").performClick()
        composeRule.onNodeWithTag("switch_environment_screen_confirm_dialog_dismiss_button").performClick()
        composeRule.onNodeWithTag("switch_environment_screen_item_test").performClick()
        composeRule.onNodeWithTag("switch_environment_screen_confirm_dialog_positive_button").assertExists()
    }
}
