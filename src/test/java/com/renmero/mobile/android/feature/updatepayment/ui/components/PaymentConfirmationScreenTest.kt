package com.renmero.mobile.android.feature.updatepayment.ui.components

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationArgs
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationEvent
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationState
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Payment confirmation: the loaded screen's dismiss button asks to go on to its target. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentConfirmationScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun dismissButtonGoesOnToItsTarget() {
        val dismiss = PaymentConfirmationState.DismissButton(
            textResource = 0,
            text = "Back to orders",
            navTarget = PaymentConfirmationState.Destination.OrdersDestination,
            summary = SummaryWidgetContent(BasketTotalPrice("12.50", null)),
        )
        val args = PaymentConfirmationArgs("order-1", "12.50", true, null, null, null, null, null, null, null)
        val events = mutableListOf<PaymentConfirmationEvent>()
        composeRule.setContent {
            OspThemeContent {
                PaymentConfirmationScreen(PaymentConfirmationState(LoadState.SuccessState(dismiss)), args) { events += it }
            }
        }

        composeRule.onNodeWithText("Back to orders").performClick()

        assertEquals(listOf(PaymentConfirmationEvent.DismissButtonClicked(PaymentConfirmationState.Destination.OrdersDestination)), events)
    }
}
