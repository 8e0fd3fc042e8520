/*
 * Renders the full-screen incentive inside the app theme and clicks its three buttons by test tag,
 * checking that each reaches the one callback it belongs to. The callbacks append their names to
 * one list, so the final list shows both which callback fired and in what order.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The notifications incentive (full-screen form): manage, maybe later and the close icon each reach
 * their own callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsIncentiveScreenTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is set up before the compose rule and torn down
     * after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun eachButtonReachesItsCallback() {
        // Records callback names in call order.
        val calls = mutableListOf<String>()
        composeRule.setContent {
            AppTheme {
                // Positional arguments: first the close, manage and maybe-later callbacks, then
                // two booleans.
                NotificationsIncentiveScreenKt.NotificationsIncentiveScreen(
                    { calls += "close" }, { calls += "manage" }, { calls += "maybeLater" }, true, false,
                    r.of(currentComposer), 0,
                )
            }
        }

        // The primary button carries the manage action.
        composeRule.onNodeWithTag("empty_or_error_primary_button").performClick()
        // The secondary button is maybe later.
        composeRule.onNodeWithTag("empty_or_error_secondary_button").performClick()
        composeRule.onNodeWithTag("notification_incentive_close_button").performClick()

        // One entry per click, in click order; a callback wired to the wrong button would swap
        // names here.
        assertEquals(listOf("manage", "maybeLater", "close"), calls)
    }
}
