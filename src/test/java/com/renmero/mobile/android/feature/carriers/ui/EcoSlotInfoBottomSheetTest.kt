/*
 * Renders the eco slot info sheet in the app theme under Robolectric, then checks its three texts
 * and its close button. The texts are matched as the literal strings shown. A counter records each
 * dismiss call, so the test can tell that one click dismisses exactly once.
 */
package com.renmero.mobile.android.feature.carriers.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The eco slot info sheet: its title, heading and description show, and its close button dismisses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcoSlotInfoBottomSheetTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it wraps the compose rule's setup and teardown.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun theInfoShowsAndTheCloseButtonDismisses() {
        // Counts dismiss calls, and the final check expects exactly 1 after a single click.
        var dismissed = 0
        composeRule.setContent {
            OspThemeContent {
                // Defaults mask 4: the sheet builds its own sheet state.
                EcoSlotInfoBottomSheetKt.ecoSlotInfoBottomSheet(true, { dismissed++ }, null, r.of(currentComposer), 0, 4)
            }
        }
        // Lets composition settle before any node is looked up.
        composeRule.waitForIdle()

        composeRule.onNodeWithText("ecoSlotInfoTitle").assertExists()
        composeRule.onNodeWithText("ecoSlotInfoHeading").assertExists()
        composeRule.onNodeWithText("ecoSlotInfoDescription").assertExists()
        // The close button is found by its test tag, not by its text.
        composeRule.onNodeWithTag("bottom_sheet_title_close_button").performClick()
        composeRule.waitForIdle()

        assertEquals(1, dismissed)
    }
}
