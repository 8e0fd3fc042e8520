package com.renmero.mobile.android.core.ui.salt.legacy.emptystate

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The generic error screen shows the generic title and, with no message given, the generic message; its button and its click action retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenericErrorScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun showsTheGenericTextsAndItsActionRetries() {
        var retries = 0
        composeRule.setContent {
            OspThemeContent { GenericErrorScreen(onRetry = { retries++ }) }
        }

        // The screen reads as one node: the title and the default message, with the retry as its click action.
        val screen = composeRule.onNodeWithContentDescription("genericErrorTitle. genericErrorMessage")
        composeRule.onNodeWithTag("empty_or_error_primary_button", useUnmergedTree = true).performClick()
        assertEquals(1, retries)

        screen.performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(2, retries)
    }
}
