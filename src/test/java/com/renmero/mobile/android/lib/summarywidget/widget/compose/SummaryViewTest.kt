package com.renmero.mobile.android.lib.summarywidget.widget.compose

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.testing.RegisterComposeHost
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

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun barShowsTheTotalAndItsButtonRunsOnClick() {
        var clicks = 0
        composeRule.setContent {
            OspThemeContent {
                SummaryView(
                    originalContent = SummaryWidgetContent(BasketTotalPrice("12.50", null)),
                    subtitle = "Continue",
                    style = ButtonStyle2.Primary,
                    onClick = { clicks++ },
                )
            }
        }

        composeRule.onNodeWithText("12.50", substring = true, useUnmergedTree = true).assertExists()
        composeRule.onNodeWithText("Continue").performClick()

        assertEquals(1, clicks)
    }
}
