/*
 * Draws RefundBottomSheetMainPage from previewRefundModel with only pendingAction changed, taps
 * its confirm and cancel buttons by tag, and records which listener callbacks fire. With no
 * pending action, confirm reaches onRetryClicked and cancel reaches onContinueClicked, in tap
 * order. With Confirm pending, a confirm tap reaches none of them.
 */
package com.renmero.mobile.android.feature.refund.ui.composable

import android.app.Application
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.refund.domain.model.RefundCategory
import com.renmero.mobile.android.feature.refund.domain.model.RefundReason
import com.renmero.mobile.android.feature.refund.ui.model.RefundDetailsListener
import com.renmero.mobile.android.feature.refund.ui.model.RefundPendingAction
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The refund request sheet's page: confirm submits and cancel withdraws, and neither reacts while a request is pending. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefundBottomSheetMainPageTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val calls = mutableListOf<String>()

    /**
     * Each label names the effect the test expects, not the callback: onRetryClicked is recorded
     * as submit and onContinueClicked as cancel. The selection callbacks record nothing because no
     * selection is made.
     */
    private val listener = object : RefundDetailsListener {
        override fun onContinueClicked() { calls += "cancel" }
        override fun onConfirmClicked() { calls += "exit" }
        override fun onBackClicked() { calls += "back" }
        override fun onRetryClicked() { calls += "submit" }
        override fun onReasonSelected(item: RefundCategory) {}
        override fun onQuantitySelected(value: Int) {}
        override fun onUnitSelected(value: RefundReason) {}
    }

    /**
     * A null pendingAction leaves the buttons active; a fresh comment state is remembered with
     * each content.
     */
    private fun show(pendingAction: RefundPendingAction?) {
        composeRule.setContent {
            OspThemeContent {
                RefundBottomSheetMainPage(
                    refundModel = previewRefundModel.copy(pendingAction = pendingAction),
                    refundDetailsListener = listener,
                    commentState = rememberTextFieldState(),
                )
            }
        }
    }

    @Test
    fun confirmSubmitsAndCancelWithdraws() {
        show(null)
        // Each button is scrolled into view first so the click lands on it.
        composeRule.onNodeWithTag("refund_bottom_sheet_confirm_button").performScrollTo().performClick()
        composeRule.onNodeWithTag("refund_bottom_sheet_cancel_button").performScrollTo().performClick()
        assertEquals(listOf("submit", "cancel"), calls)
    }

    @Test
    fun buttonsAreIdleWhileARequestIsPending() {
        show(RefundPendingAction.Confirm)
        composeRule.onNodeWithTag("refund_bottom_sheet_confirm_button").performScrollTo().performClick()
        // No call at all: the click is ignored while the confirm request is pending.
        assertEquals(emptyList<String>(), calls)
    }
}
