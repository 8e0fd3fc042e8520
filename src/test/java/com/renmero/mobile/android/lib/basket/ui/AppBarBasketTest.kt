/*
 * Renders the AppBarBasket composable under Robolectric inside OspThemeContent and inspects it
 * through the Compose test rule. show() sets the content once per test. Queries use the unmerged
 * tree, so the price, its tax text and the badge label are found as separate nodes rather than
 * folded into the clickable parent. Taps are counted through the onClick lambda that show passes
 * in.
 */
package com.renmero.mobile.android.lib.basket.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertContentDescriptionEquals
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

/**
 * The basket price in the app bar (home, search, edit-order bar): price with its tax info, a badge only when both its
 * label and type are set, and a tap handed to the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppBarBasketTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is set up before composeRule and torn down
     * after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private fun show(data: PriceLabelData, onClick: () -> Unit = {}) = composeRule.setContent {
        OspThemeContent {
            AppBarBasketKt.AppBarBasket(null, data, onClick, androidx.compose.runtime.r.of(currentComposer), 0, 1)
        }
    }

    @Test
    fun priceWithTaxInfoAndSavingsBadgeAndATapOpensTheBasket() {
        var taps = 0
        // Price "£23.60" and tax text "inc. VAT" are joined with a space into "£23.60 inc. VAT"
        // for both the text and the content description. The Savings type with label "Save £2.00"
        // makes the label node appear.
        show(PriceLabelData(false, "£23.60", "inc. VAT", "Save £2.00", AppBarBadgeType.Savings, null)) { taps++ }

        composeRule.onNodeWithTag("AppBarBasketPrice", useUnmergedTree = true).assertContentDescriptionEquals("£23.60 inc. VAT")
        composeRule.onNodeWithText("£23.60 inc. VAT", useUnmergedTree = true).assertExists()
        composeRule.onNodeWithTag("AppBarBasketLabel", useUnmergedTree = true).assertExists()
        // The action is clicked in the merged tree, since this query leaves useUnmergedTree at its
        // default.
        composeRule.onNodeWithTag("AppBarBasketAction").performClick()
        assertEquals(1, taps)
    }

    @Test
    fun aLabelWithoutItsTypeShowsNoBadge() {
        // With null tax text the price reads "£23.60" alone, and a label whose type is null
        // produces no label node.
        show(PriceLabelData(false, "£23.60", null, "Save £2.00", null, null))

        composeRule.onNodeWithText("£23.60", useUnmergedTree = true).assertExists()
        composeRule.onNodeWithTag("AppBarBasketLabel", useUnmergedTree = true).assertDoesNotExist()
    }
}
