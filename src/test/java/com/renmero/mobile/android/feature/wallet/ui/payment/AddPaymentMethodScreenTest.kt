/*
 * Renders AddPaymentMethodScreen on its own for a given PaymentFormState, with callbacks that do
 * nothing, and checks what appears by test tag and text. Loading must show the spinner, and a
 * Ready state that carries a message must show the error view with that message.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.payment.model.PaymentFormState
import com.renmero.mobile.android.lib.payment.model.PspWebManagedProvider
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The add-payment-method screen: a spinner while the card form loads; when loading failed, the
 * error view with the message the view model put in the state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddPaymentMethodScreenTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost wraps composeRule, so it is set up before the compose rule starts and
     * torn down after it ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private fun setScreen(state: PaymentFormState) {
        composeRule.setContent {
            OspThemeContent {
                AddPaymentMethodScreen(
                    state = state,
                    onPrimaryClick = {},
                    onCancel = {},
                    onSuccess = {},
                    onError = {},
                    onExternalUrl = {},
                )
            }
        }
    }

    @Test
    fun loadingShowsTheSpinner() {
        setScreen(PaymentFormState.Loading)

        composeRule.onNodeWithTag("add_payment_method_loading_spinner").assertExists()
    }

    @Test
    fun failedLoadShowsTheErrorMessage() {
        // The second argument is the message, and a Ready state that carries one shows the error
        // view.
        setScreen(PaymentFormState.Ready(PspWebManagedProvider("card"), "Payments are unavailable"))

        composeRule.onNodeWithTag("add_payment_method_error_view").assertExists()
        composeRule.onNodeWithText("Payments are unavailable").assertExists()
    }
}
