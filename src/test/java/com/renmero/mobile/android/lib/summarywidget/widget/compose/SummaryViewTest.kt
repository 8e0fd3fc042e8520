/*
 * Renders SummaryView inside the app theme with a fixed content total of 12.50 and the button text
 * Continue. Each test varies only the hidden flag, the expanded flow and the two callbacks.
 * Expansion is driven from outside through a StateFlow of Event values. The dismissal test opens
 * the sheet, closes it, and counts the onDismiss calls.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.testing.RegisterComposeHost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The summary widget that the order confirmation screen wraps its content in: its bar shows the
 * content's total and the button text, and the button runs onClick.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SummaryViewTest {

    private val composeRule = createComposeRule()

    /**
     * RuleChain's outer rule starts before the inner one and ends after it, so the host stays
     * registered for the whole life of the compose rule.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private fun showSummary(
        isHidden: Boolean = false,
        expandedFlow: StateFlow<Event<Boolean>>? = null,
        onClick: () -> Unit = {},
        onDismiss: () -> Unit = {},
    ) {
        composeRule.setContent {
            OspThemeContent {
                SummaryView(
                    originalContent = SummaryWidgetContent(BasketTotalPrice("12.50", null)),
                    subtitle = "Continue",
                    style = ButtonStyle2.Primary,
                    isHidden = isHidden,
                    expandedFlow = expandedFlow,
                    onClick = onClick,
                    onDismiss = onDismiss,
                )
            }
        }
    }

    @Test
    fun barShowsTheTotalAndItsButtonRunsOnClick() {
        var clicks = 0
        showSummary(onClick = { clicks++ })

        // The total may be only part of a node's text and may sit in a child of a merged node,
        // which is why the search uses substring matching and the unmerged tree.
        composeRule.onNodeWithText("12.50", substring = true, useUnmergedTree = true).assertExists()
        composeRule.onNodeWithText("Continue").performClick()

        // A single click on the button must call onClick exactly once.
        assertEquals(1, clicks)
    }

    @Test
    fun aHiddenWidgetShowsNoBar() {
        showSummary(isHidden = true)

        // With the widget hidden, the button text is absent from the tree, not merely invisible.
        composeRule.onNodeWithText("Continue").assertDoesNotExist()
    }

    @Test
    fun closingTheOpenedSheetTellsTheCallerOnce() {
        // The sheet starts closed.
        val expanded = MutableStateFlow(Event(false))
        var dismissals = 0
        showSummary(expandedFlow = expanded, onDismiss = { dismissals++ })
        composeRule.waitForIdle()
        // The initial closed value does not count as a dismissal.
        assertEquals(0, dismissals)

        // Each change is made on the idle UI thread, and waitForIdle lets recomposition and the
        // sheet's reaction finish before the next step.
        composeRule.runOnIdle { expanded.value = Event(true) }
        composeRule.waitForIdle()
        composeRule.runOnIdle { expanded.value = Event(false) }
        composeRule.waitForIdle()

        // Only the change from open to closed calls onDismiss, so there is exactly one call.
        assertEquals(1, dismissals)
    }
}
