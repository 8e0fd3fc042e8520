/*
 * Renders the billing address composable inside the app theme under Robolectric and checks its
 * text and change button through Compose test nodes. Both tests share one form, and the rule chain
 * registers the compose host before the compose rule starts.
 */
package com.renmero.mobile.android.lib.address.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.address.domain.model.AddressForm
import com.renmero.mobile.android.lib.address.domain.model.BillingAddressLine
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The billing address card of checkout and order confirmation: each line reads "label value" (label optional), and
 * the change button is there only when the screen gives a handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingAddressTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it wraps the compose rule's setup and teardown.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * One line has a label and one has none, so both ways of rendering a line are covered; the
     * title is Invoice and the button reads Change.
     */
    private val form = AddressForm(
        "Invoice", listOf(BillingAddressLine("NIP:", "1234567890"), BillingAddressLine(null, "1 High Street")), "Change",
    )

    @Test
    fun linesAreShownAndTheChangeButtonCallsTheScreen() {
        var changes = 0
        // The trailing lambda is the change handler, and it counts taps.
        composeRule.setContent { OspThemeContent { BillingAddress(form) { changes++ } } }

        composeRule.onNodeWithText("Invoice").assertExists()
        composeRule.onNodeWithText("NIP: 1234567890").assertExists()
        composeRule.onNodeWithText("1 High Street").assertExists()
        composeRule.onNodeWithText("Change").performClick()
        // A single tap on the button calls the handler exactly once.
        assertEquals(1, changes)
    }

    @Test
    fun withoutAHandlerThereIsNoChangeButton() {
        composeRule.setContent { OspThemeContent { BillingAddress(form) } }

        composeRule.onNodeWithText("1 High Street").assertExists()
        // Leaving out the handler hides the button while the lines still render.
        composeRule.onNodeWithText("Change").assertDoesNotExist()
    }
}
