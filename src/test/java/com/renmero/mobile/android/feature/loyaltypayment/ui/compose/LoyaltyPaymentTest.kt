/*
 * Renders the LoyaltyPayment composable in AppTheme from a fixed view state, with the points field
 * preset to 50. It then checks the shown balance, the missing discount row and the use-points
 * callback.
 */
package com.renmero.mobile.android.feature.loyaltypayment.ui.compose

import android.app.Application
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.feature.loyaltypayment.model.LoyaltyPaymentViewState
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The loyalty payment sheet: it shows the balance, hides an empty discount row, and "use points" applies the points. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyPaymentTest {

    private val composeRule = createComposeRule()

    /**
     * RuleChain makes RegisterComposeHost the outer rule, so it is in place before the compose
     * rule starts and stays until after it finishes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun usePointsApplies() {
        // A counter rather than a flag, so a tap that fired the callback twice would fail the
        // equals-1 check.
        var applied = 0
        composeRule.setContent {
            AppTheme {
                LoyaltyPayment(
                    model = LoyaltyPaymentViewState(balance = "120 points", orderAmount = "10.00"),
                    pointsToUseState = rememberTextFieldState("50"),
                    onBackClick = {},
                    onUsePointClicked = { applied++ },
                    onValidatePointsToUse = {},
                )
            }
        }

        composeRule.onNodeWithText("120 points").assertExists()
        // The state sets only balance and order amount, so the discount row must be absent from
        // the tree entirely, not merely hidden.
        composeRule.onNodeWithTag("loyalty_payment-order_discount").assertDoesNotExist()
        composeRule.onNodeWithTag("loyalty_payment-use_points").performClick()

        assertEquals(1, applied)
    }
}
