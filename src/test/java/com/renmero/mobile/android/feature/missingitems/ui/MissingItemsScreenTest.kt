package com.renmero.mobile.android.feature.missingitems.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The missing items screen shows the add-all result's messages, and its button continues shopping. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissingItemsScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun showsTheMessagesAndContinues() {
        var continued = 0
        composeRule.setContent {
            OspTheme {
                Content(MissingItemsState("error", "added", emptyList(), emptyList()), { continued++ }, { _, _ -> }, {})
            }
        }

        composeRule.onNodeWithText("error", useUnmergedTree = true).assertExists()
        composeRule.onNodeWithText("added", useUnmergedTree = true).assertExists()
        composeRule.onNodeWithTag("continue_button").performClick()

        assertEquals(1, continued)
    }
}
