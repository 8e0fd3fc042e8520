package com.renmero.mobile.android.feature.quickadd.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.lib.checkout.ui.challenge.ChallengeNavigator
import com.renmero.mobile.android.lib.payment.ui.ThreeDsResultHandler
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickAddBasketProductDetail
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import localserver.LocalServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The bulk quick-add sheet, shown with its navigation arguments (the basket's products) over the stand-in with no placed
 * order to add them to: the sheet shows the quick-add error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class BulkQuickAddBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun withNoPlacedOrderTheSheetShowsTheQuickAddError() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(BulkQuickAddInjector::class.java)
        app.viewModels = mapOf(BulkQuickAddViewModel::class.java to { handle -> bulkQuickAddViewModel(server, handle) })
        app.inject = {
            val sheet = it as BulkQuickAddBottomSheetFragment
            BulkQuickAddFragmentMembers.injectNavigator(sheet, unused())
            BulkQuickAddFragmentMembers.injectPaymentProvider(sheet, fake<PaymentProviderView>())
            BulkQuickAddFragmentMembers.injectPaymentHandler(sheet, ThreeDsResultHandler())
            BulkQuickAddFragmentMembers.injectChallengeNavigator(sheet, fake<ChallengeNavigator>())
        }
        val activity = HiltHostActivity.start()
        val basket = arrayOf(BulkQuickAddBasketProductDetail("p-1004", "White bread, 800 g", listOf("img-1004"), 2))

        BulkQuickAddBottomSheetFragment().apply { arguments = BulkQuickAddBottomSheetFragmentArgs(basket).toBundle() }
            .show(activity.supportFragmentManager, "bulk_quick_add")
        activity.supportFragmentManager.executePendingTransactions()

        composeRule.waitUntil(5_000) { composeRule.onAllNodesWithTag("bqa_summary_error_test_tag").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(app.getString(R.string.QUICK_ADD_ERROR_STATE_GENERIC_TITLE), substring = true, useUnmergedTree = true).assertExists()
    }
}
