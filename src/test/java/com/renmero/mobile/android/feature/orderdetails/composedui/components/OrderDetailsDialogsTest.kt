/*
 * Shows five alert dialogs one after another in a single composition and clicks each dialog's
 * buttons by their labels. A snapshot-state step counter switches between the dialogs. Every
 * dialog gets the same two lambdas, which append "confirm" or "dismiss" to calls, so the final
 * list shows which action each button ran and in what order.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order details alerts (cancel order, change store, unable to show the PDF, unable to add items, unable to edit): each button runs its own action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailsDialogsTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val calls = mutableListOf<String>()

    /**
     * A compose rule accepts setContent only once per test, so show is called once and each later
     * dialog comes from recomposition.
     */
    private fun show(dialog: @Composable (() -> Unit, () -> Unit) -> Unit) {
        composeRule.setContent { OspThemeContent { dialog({ calls += "confirm" }, { calls += "dismiss" }) } }
        composeRule.waitForIdle()
    }

    @Test
    fun eachAlertsButtonsRunTheirOwnActions() {
        // A state-backed var: assigning it recomposes the content and swaps which dialog is shown.
        var step by androidx.compose.runtime.mutableIntStateOf(0)
        show { confirm, dismiss ->
            when (step) {
                0 -> CancelOrderAlertDialog(true, confirm, dismiss)
                1 -> ChangeToDifferentStoreAlertDialog(true, confirm, dismiss)
                2 -> UnableToShowPdfDialog(true, confirm, dismiss)
                3 -> showUnableAddItemsToBasketDialog(true, confirm, dismiss)
                else -> UnableEditOrderDialogContent(true, confirm, dismiss)
            }
        }
        // Index i holds the labels of the dialog shown at step i; the last dialog has no dismiss
        // button, hence null.
        val labels = listOf(
            "dialog_confirm" to "dialog_dismiss",
            "changeStoreConfirmLabel" to "changeStoreDismissLabel",
            "unable_to_show_pdf_primary_action" to "unable_to_show_pdf_secondary_action",
            "unableAddItemsConfirmLabel" to "unableAddItemsDismissLabel",
            "dialogConfirmText" to null,
        )

        labels.forEachIndexed { index, (confirm, dismiss) ->
            step = index
            // Waits for the recomposition caused by the new step, so the lookup finds the new
            // dialog's button and not the old one.
            composeRule.waitForIdle()
            composeRule.onNodeWithText(confirm).performClick()
            dismiss?.let { composeRule.onNodeWithText(it).performClick() }
        }

        // Four dialogs with both buttons give eight entries, and the last dialog's confirm makes
        // nine.
        assertEquals(List(4) { listOf("confirm", "dismiss") }.flatten() + "confirm", calls)
    }
}
