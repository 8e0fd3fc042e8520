/*
 * Renders MultiPaymentMethod with a single card entry inside the app theme under Robolectric, then
 * checks through the Compose semantics tree that the entry's label and its icon are both drawn.
 */
package com.renmero.mobile.android.lib.payment.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order confirmation's payment box draws a card payment with its icon in a card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiPaymentMethodTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is applied before composeRule starts and is
     * torn down after composeRule ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun cardPaymentShowsItsIcon() {
        composeRule.setContent {
            OspThemeContent {
                // The list holds one entry: its label, its name, the card drawable id and a null
                // last field.
                MultiPaymentMethod(listOf(PaymentItem.MonetaryItem("Visa ending in 1234", "Visa", DrawableIds.paymentCardResource, null)))
            }
        }

        composeRule.onNodeWithText("Visa ending in 1234").assertExists()
        // The icon is found by a test tag equal to the drawable id's string form, so this lookup
        // depends on the icon being tagged that way. Searching the unmerged tree also finds a
        // tagged node whose semantics are merged into an ancestor.
        composeRule.onNodeWithTag(DrawableIds.paymentCardResource.toString(), useUnmergedTree = true).assertExists()
    }
}
