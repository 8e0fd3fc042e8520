/*
 * Checks UpcomingOrderBottomSheet for a loaded order and for a failed load. show renders the sheet
 * for a LoadState, with two lambdas that append "dismiss" or "open" to calls. Each test then
 * checks that list.
 */
package com.renmero.mobile.android.feature.carriers.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The upcoming-order sheet: a loaded order shows its card, which opens the order; a failed load dismisses the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpcomingOrderBottomSheetTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val calls = mutableListOf<String>()

    /**
     * Sets the content for the state and waits for idle. The first lambda records dismiss and the
     * second records open.
     */
    private fun show(state: LoadState<*>) {
        composeRule.setContent {
            OspThemeContent {
                // Defaults mask 8: the sheet builds its own sheet state.
                UpcomingOrderBottomSheetKt.UpcomingOrderBottomSheet(
                    state, { calls += "dismiss" }, { calls += "open" }, null, r.of(currentComposer), 0, 8,
                )
            }
        }
        composeRule.waitForIdle()
    }

    @Test
    fun aLoadedOrderShowsItsCardWhichOpensTheOrder() {
        // UpcomingOrderState is built positionally. Only the fourth value, "Edit until Friday", is
        // checked, and by substring, so it may sit inside longer text.
        show(LoadState.SuccessState(UpcomingOrderState("1234", "Upcoming order", "", "Edit until Friday")))

        composeRule.onNodeWithText("Edit until Friday", substring = true).assertExists()
        composeRule.onNodeWithTag("upcoming_order_card").performClick()
        composeRule.waitForIdle()

        // The list is exactly open, so opening the order does not also dismiss the sheet.
        assertEquals(listOf("open"), calls)
    }

    @Test
    fun aFailedLoadDismissesTheSheet() {
        show(LoadState.ErrorState("failed"))

        // Only the first call is checked. firstOrNull makes an empty list fail the match instead
        // of throwing, and later calls are allowed.
        assertEquals("dismiss", calls.firstOrNull())
    }
}
