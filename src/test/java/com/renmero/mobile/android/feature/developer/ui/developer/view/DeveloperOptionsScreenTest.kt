/*
 * Renders DeveloperOptionsContent directly from a hand-built DeveloperState.Loaded that has a
 * restart dialog set. Every DeveloperAction passed to onInteraction is collected in order. The
 * test clicks each dialog button and compares the collected actions.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.view

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.feature.developer.domain.model.DebugOptions
import com.renmero.mobile.android.feature.developer.domain.model.WebServicesOptions
import com.renmero.mobile.android.feature.developer.ui.developer.model.DeveloperAction
import com.renmero.mobile.android.feature.developer.ui.developer.model.DeveloperState
import com.renmero.mobile.android.feature.developer.ui.developer.model.RestartMessage
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Developer options: the debug options show; confirming the restart dialog asks for the restart and dismisses it, its other button only dismisses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeveloperOptionsScreenTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost wraps the compose rule, so it is in place for the whole compose test.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun theRestartDialogRestartsOnlyWhenConfirmed() {
        // A proxy whose every ServerConfig method answers null.
        val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServerConfig::class.java)) { _, _, _ -> null } as ServerConfig
        val state = DeveloperState.Loaded(
            webServices = WebServicesOptions(server, false),
            debugOptions = DebugOptions(false, false, false, "sample-project", null),
            restartDialog = RestartMessage("Restart needed"),
        )
        val interactions = mutableListOf<DeveloperAction>()
        composeRule.setContent {
            DeveloperOptionsContent(state = state, onInteraction = { interactions += it }, onCorruptToken = {})
        }

        composeRule.onNodeWithText("sample-project").assertExists()
        // The confirm button is found by its displayed text "restartTitleText".
        composeRule.onNodeWithText("restartTitleText").performClick()
        // Order matters: RestartClick must come before DismissRestartDialog.
        assertEquals(listOf(DeveloperAction.RestartClick, DeveloperAction.DismissRestartDialog), interactions)

        // Cleared so the second click's actions are checked alone. The dialog is still drawn
        // because state is a fixed value that the clicks do not change.
        interactions.clear()
        composeRule.onNodeWithText("restartButtonText").performClick()
        // The other button only dismisses, with no restart request.
        assertEquals(listOf(DeveloperAction.DismissRestartDialog), interactions)
    }
}
