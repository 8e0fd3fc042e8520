/*
 * Composes the regulars explainer screen in a Robolectric compose rule and captures the back-press
 * dispatcher that the composition provides. After the first composition it adds a callback that
 * counts back presses. It then looks for texts on screen, clicks the close control and checks that
 * exactly one back press reached the counter.
 */
package com.renmero.mobile.android.feature.regulars.noregulars.ui

import android.app.Application
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The "how regulars work" sheet shows its sections, and its title's close button goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HowRegularsWorkScreenTest {

    private val composeRule = createComposeRule()

    /**
     * RuleChain makes RegisterComposeHost the outer rule, so it is in effect before the compose
     * rule sets up and stays in effect until after it tears down.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun showsSectionsAndCloseGoesBack() {
        var backs = 0
        var dispatcher: OnBackPressedDispatcher? = null
        composeRule.setContent {
            // The dispatcher is read during composition because the owner is only available from
            // the composition locals. It is kept in a variable so the callback can be added once
            // composition has finished.
            dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            HowRegularsWorkScreenKt.HowRegularsWorkScreen(r.of(currentComposer), 0)
        }
        composeRule.runOnIdle {
            // The callback is added inside runOnIdle, after setContent has composed, so the
            // dispatcher is already set. OnBackPressedDispatcher gives a back press to the most
            // recently added enabled callback, and passing true makes this one enabled.
            dispatcher!!.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backs++
                }
            })
        }

        composeRule.onNodeWithText("heading").assertExists()
        composeRule.onNodeWithText("thirdSectionTitle").assertExists()
        composeRule.onNodeWithContentDescription("closeDescription").performClick()

        // Exactly one back press means the close click dispatched back once and did not dispatch
        // it a second time.
        assertEquals(1, backs)
    }
}
