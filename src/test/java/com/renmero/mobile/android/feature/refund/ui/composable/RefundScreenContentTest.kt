/*
 * Renders RefundScreenContent with a loaded state holding one sample product for item-1. It checks
 * that the info banner and order id nodes exist by tag, then taps the card's button to see which
 * pair onProductSelected receives.
 */
package com.renmero.mobile.android.feature.refund.ui.composable

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.refund.ui.model.ProductsViewState
import com.renmero.mobile.android.lib.refund.ui.RefundPreviews
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The refund request screen's list: the banner, the order reference, and a card whose button selects its product. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefundScreenContentTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun theCardButtonSelectsItsProduct() {
        var selected: Pair<String, String>? = null
        composeRule.setContent {
            OspThemeContent {
                RefundScreenContent(
                    orderId = "123456",
                    state = ProductsViewState.ProductsLoaded(listOf(RefundPreviews.sampleRefundProduct("item-1"))),
                    onProductSelected = { selected = it },
                )
            }
        }

        composeRule.onNodeWithTag("request_refund_screen_info").assertExists()
        composeRule.onNodeWithTag("request_refund_screen_order_id").assertExists()
        // Searches the unmerged tree so the button's tag is found even when its node is merged
        // into the card.
        composeRule.onNodeWithTag("refund_product_card_button", useUnmergedTree = true).performClick()

        // onProductSelected gets the pair the sample product carries, ending in its item id,
        // item-1.
        assertEquals("id 1" to "item-1", selected)
    }
}
