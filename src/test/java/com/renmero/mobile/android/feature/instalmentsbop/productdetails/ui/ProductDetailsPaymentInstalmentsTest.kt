/*
 * Draws ProductDetailsPaymentInstalments inside AppTheme with one fixed financing option and
 * checks that the option's title is shown. It then presses the sheet's close button and counts the
 * onBack calls.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingFormatter
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingOption
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product's instalments sheet lists the financing plans and closes from its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsPaymentInstalmentsTest {

    /**
     * Not a rule on its own: the chain below runs it inside RegisterComposeHost, which wraps it as
     * the outer rule.
     */
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun theSheetListsThePlansAndCloses() {
        // Counts onBack calls; pressing close must raise it to exactly 1.
        var closed = 0
        // A single FixedFinancingOption whose first text, Pay in 3, is what the sheet must show;
        // the second list is empty.
        val plans = FinancingPlans(listOf(FinancingOption.FixedFinancingOption("Pay in 3", "p-1", "Three payments.", "Apply")), emptyList())
        composeRule.setContent {
            AppTheme {
                // bopImageUrl, bopUrl and the link callback are passed in, but nothing here checks
                // them.
                ProductDetailsPaymentInstalments(
                    state = ProductDetailsUiState(plans),
                    formatter = FinancingFormatter(),
                    bopImageUrl = null,
                    bopUrl = "https://apply.example",
                    onBack = { closed++ },
                    onLinkTextClicked = {},
                )
            }
        }

        composeRule.onNodeWithText("Pay in 3").assertExists()
        // The close button is found by its test tag, not by its text.
        composeRule.onNodeWithTag("bottom_sheet_title_close_button").performClick()

        assertEquals(1, closed)
    }
}
