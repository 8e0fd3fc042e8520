/*
 * Renders the applied button inside the app theme through a Compose test rule. It then checks that
 * the remove control is laid out and calls back once when clicked.
 */
package com.renmero.mobile.android.feature.checkout.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.width
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An applied voucher or promotion shows a remove control that can be tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppliedButtonTest {

    /**
     * Created outside the rule chain so the chain can set its order.
     */
    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost wraps the compose rule, so it starts before that rule and ends after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun theRemoveControlShowsAndRemoves() {
        // Counts calls of the remove callback.
        var removed = 0
        composeRule.setContent {
            OspThemeContent {
                // Defaults mask 5: modifier and accessibility label take their defaults.
                AppliedButtonKt.AppliedButton(null, "SAVE10", null, false, { removed++ }, r.of(currentComposer), 0, 5)
            }
        }
        // Lets composition and layout settle before the node is looked up.
        composeRule.waitForIdle()

        // The control is found by its test tag.
        val remove = composeRule.onNodeWithTag("applied-button-remove")
        // A width above zero shows the control was laid out rather than collapsed.
        assertTrue(remove.getBoundsInRoot().width > 0.dp)
        remove.performClick()
        // Waits for the click to be handled before the count is checked.
        composeRule.waitForIdle()
        // One click must give exactly one removal.
        assertEquals(1, removed)
    }
}
