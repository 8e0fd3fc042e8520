/*
 * Renders RefundCardBanner in the app theme for an accepted refund of 3, with the compose rule
 * wrapped by RegisterComposeHost. It then looks for the refundAccepted string formatted with that
 * amount.
 */
package com.renmero.mobile.android.lib.refund.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.refund.ui.model.RefundStatus
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A refunded product card's banner states the refunded amount. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefundCardBannerTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun acceptedRefundShowsItsAmount() {
        composeRule.setContent {
            OspThemeContent {
                RefundProductCardKt.RefundCardBanner(RefundStatus.Accepted(3), r.of(currentComposer), 0)
            }
        }

        // Formats the expected text from the same resource with the same 3, so the check follows
        // the resource's wording.
        val text = ApplicationProvider.getApplicationContext<Application>().getString(ResourceIds.refundAccepted, 3)
        // Makes sure the resource really includes the amount; otherwise finding the text would not
        // prove that the amount is shown.
        assertTrue(text.contains("3"))
        // Searches the unmerged tree, so the text is found on its own node even if its parent
        // merges semantics with other content.
        composeRule.onNodeWithText(text, useUnmergedTree = true).assertExists()
    }
}
