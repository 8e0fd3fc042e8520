package com.renmero.mobile.android.feature.refund.ui.details

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails
import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.RefundRequestBottomSheet
import com.renmero.mobile.android.feature.refund.ui.details.mapper.RefundDetailsMapper
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The refund request details sheet of order details: it shows the request and its primary action closes it (a tall screen holds every list item). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class, qualifiers = "w411dp-h891dp")
class RefundRequestDetailsBottomSheetTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theSheetShowsTheRequestAndItsPrimaryActionClosesIt() {
        val details = RefundDetails(
            "item-1", RefundPrice(null, null), "Semi skimmed milk", RefundDetails.RefundStatus.REJECTED, 2, null, null,
            "Damaged", "Damaged", "Leaking carton", null, "Outside the refund window",
        )
        var dismissed = 0
        val activity = HiltHostActivity.start()

        activity.setContent {
            OspThemeContent {
                RefundRequestBottomSheet(true, RefundDetailsMapper().toUiModel(details), RefundRequestDetailsBottomSheetContentLauncherImpl()) { dismissed++ }
            }
        }
        composeRule.waitForIdle()

        composeRule.onNodeWithText("Leaking carton").assertExists()
        composeRule.onNodeWithText("refundStatusRejected", substring = true).assertExists()
        composeRule.onNodeWithText("Outside the refund window").assertExists()
        // The description equals the reason, so its block is left out.
        composeRule.onAllNodesWithText("refundDetailsDescriptionTitle").assertCountEquals(0)
        composeRule.onNodeWithContentDescription("refundDetailsPrimaryActionDescription", substring = true).performClick()
        composeRule.waitForIdle()
        assertEquals(1, dismissed)
    }
}
