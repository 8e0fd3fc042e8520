/*
 * Puts both incentive steps into one composition, each with callbacks that log a word. It then
 * clicks the three buttons by test tag and checks the log order. A single list checks both that
 * each button reaches its own callback and that none fires twice.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.model.MarketingPreferencesIncentiveUiState
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The marketing preferences incentive dialog's two steps: continue on the permissions step, and
 * confirm or deny on the marketing communications step, each reach their own callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketingPreferencesIncentiveScreensTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun permissionsContinueThenConsentButtonsReachTheirCallbacks() {
        val calls = mutableListOf<String>()
        composeRule.setContent {
            // Both screens sit in the same AppTheme block, so all their buttons exist at once and
            // the three clicks need no navigation between steps.
            AppTheme {
                AppPermissionsScreenKt.AppPermissionsScreen({ calls += "continue" }, r.of(currentComposer), 0)
                // The first lambda is the confirm callback and the second is the deny one; the
                // expected list depends on that order.
                MarketingCommunicationsScreenKt.MarketingCommunicationsScreen(
                    { calls += "confirm" }, { calls += "deny" }, MarketingPreferencesIncentiveUiState(),
                    r.of(currentComposer), 0,
                )
            }
        }

        // performSemanticsAction calls the node's click action directly instead of injecting a
        // touch, so where the overlapping screens are drawn does not decide which node receives
        // it.
        composeRule.onNodeWithTag("marketing_preferences_app_permissions_continue_button")
            .performSemanticsAction(SemanticsActions.OnClick)
        composeRule.onNodeWithTag("marketing_communications_confirm_button")
            .performSemanticsAction(SemanticsActions.OnClick)
        composeRule.onNodeWithTag("marketing_communications_deny_button")
            .performSemanticsAction(SemanticsActions.OnClick)

        assertEquals(listOf("continue", "confirm", "deny"), calls)
    }
}
