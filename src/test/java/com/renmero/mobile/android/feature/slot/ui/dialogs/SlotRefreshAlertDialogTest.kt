/*
 * Calls the dialog's composable entry point directly, passing the current composer and 0 as its
 * last two arguments. The first lambda appends cancel and the second appends confirm. The test
 * clicks two nodes by their text and checks that the calls list shows each click reaching its own
 * action, in click order.
 */
package com.renmero.mobile.android.feature.slot.ui.dialogs

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The slot-refresh alert: its confirm button refreshes, its cancel button cancels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlotRefreshAlertDialogTest {

    private val composeRule = createComposeRule()

    /**
     * The host rule starts first and finishes last, so it surrounds the composition.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun eachButtonCallsItsOwnAction() {
        val calls = mutableListOf<String>()
        composeRule.setContent {
            // Argument order matters: the first lambda is the cancel action and the second the
            // confirm action.
            SlotRefreshAlertDialog.showSlotRefreshAlertDialog({ calls += "cancel" }, { calls += "confirm" }, currentComposer, 0)
        }

        // This click, found by the confirm text, must run the second lambda.
        composeRule.onNodeWithText("slot_refresh_confirm").performClick()
        composeRule.onNodeWithText("cancel").performClick()

        // The recorded order follows the click order: confirm, then cancel.
        assertEquals(listOf("confirm", "cancel"), calls)
    }
}
