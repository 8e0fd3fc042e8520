package com.renmero.mobile.android.feature.quickadd.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatResources
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.AlternatePronunciationString_Factory_Impl
import com.renmero.mobile.android.injection.LocaleDependentModule
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.feature.quickadd.ui.mapper.QuickAddMapper
import com.renmero.mobile.android.feature.quickadd.ui.mapper.QuickAddUiMapper
import com.renmero.mobile.android.feature.quickadd.ui.summary.BulkQuickAddSummaryMapper
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryOrderHelper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.ui.challenge.ChallengeNavigator
import com.renmero.mobile.android.lib.checkout.usecase.Complete3DSChallengeUseCase
import com.renmero.mobile.android.lib.checkout.usecase.CompleteBraintreePaymentUseCase
import com.renmero.mobile.android.lib.checkout.usecase.QuickAddCheckoutUseCase
import com.renmero.mobile.android.lib.payment.ui.ThreeDsResultHandler
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView
import com.renmero.mobile.android.lib.quickadd.data.QuickAddRepository
import com.renmero.mobile.android.lib.quickadd.data.QuickAddSyncRepository
import com.renmero.mobile.android.lib.quickadd.data.datasource.local.QuickAddLocalDataSource
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.BulkQuickAddApi
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.BulkQuickAddDataSource
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddApi
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddDataSource
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.ExceptionMapper
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddExceptionMapper
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddOrderMapper
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddOrdersMapper
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddProductMapper
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.quickadd.domain.usecase.ClearQuickCartUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.GetEligibleOrdersUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.QuickAddUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.UpdateQuickCartUseCase
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickAddBasketProductDetail
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductItemMapper
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.flagPreferences
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.Dispatchers
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The bulk quick-add sheet, shown with its navigation arguments (the basket's products) over the stand-in: with no placed
 * order to add them to, the sheet shows the quick-add error; with two, and the order dropdown on, the summary's dropdown
 * opens while idle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class BulkQuickAddBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    private fun openSheet(flags: IsFeatureEnabledUseCase): HiltStandInApp {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(BulkQuickAddInjector::class.java)
        app.viewModels = mapOf(BulkQuickAddViewModel::class.java to { handle -> bulkQuickAddViewModel(server, handle, flags) })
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
        return app
    }

    @Test
    fun withNoPlacedOrderTheSheetShowsTheQuickAddError() {
        val app = openSheet(IsFeatureEnabledUseCase { false })

        composeRule.waitUntil(15_000) { composeRule.onAllNodesWithTag("bqa_summary_error_test_tag").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(app.getString(R.string.QUICK_ADD_ERROR_STATE_GENERIC_TITLE), substring = true, useUnmergedTree = true).assertExists()
    }

    @Test
    fun withTwoPlacedOrdersTheIdleOrdersDropdownOpensOnTheOtherOrder() {
        val state = server.state
        val (first, second) = listOf(state.slots.first(), state.slots.last()).map { state.basket["p-1004"] = 1; state.placeOrder(it.id) }
        openSheet { it.all { flag -> flag == FeatureFlag.SALT_DROPDOWN_QUICK_ADD } }
        val helper = SummaryOrderHelper(dates())
        val selected = helper.formatDateRange(first.slot.start, first.slot.end)
        val other = helper.formatDateRange(second.slot.start, second.slot.end)

        composeRule.waitUntil(15_000) { composeRule.onAllNodesWithText(selected).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(other).assertDoesNotExist()
        composeRule.onNodeWithText(selected).performClick()
        composeRule.onNodeWithText(other).assertExists()
    }
}

/** The app's date formatter on the device's clock and the app's resources. */
private fun dates(): DateTimeFormatter2 {
    val time = SystemTimeProvider(RuntimeEnvironment.getApplication())
    return LocaleDependentModule.provideDateAndTimePresentationFormatter(
        { Locale.UK }, DateAndTimePresentationFormatResources(RuntimeEnvironment.getApplication().resources, time), time,
        AlternatePronunciationString_Factory_Impl(),
    )
}

/** The bulk quick-add view model as the app builds it, over the stand-in [server], with the sheet's saved state [handle]. */
private fun bulkQuickAddViewModel(server: LocalServer, handle: SavedStateHandle, flags: IsFeatureEnabledUseCase): BulkQuickAddViewModel {
    val resources = RuntimeEnvironment.getApplication().resources
    val retrofit = standInRetrofit(server)
    val ordersMapper = QuickAddOrdersMapper()
    val quickAddSource = QuickAddDataSource(retrofit.create(QuickAddApi::class.java), QuickAddProductMapper(ordersMapper), ExceptionMapper(), ordersMapper)
    val sync = QuickAddSyncRepository(quickAddSource, QuickAddLocalDataSource(flagPreferences(mutableMapOf())))
    val bulkSource = BulkQuickAddDataSource(retrofit.create(BulkQuickAddApi::class.java), QuickAddOrderMapper(ordersMapper), QuickAddExceptionMapper())
    val dates = dates()
    val loader = QuickAddLoader(
        QuickAddUseCase(QuickAddRepository(bulkSource, AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO), sync)),
        UpdateQuickCartUseCase(sync), ClearQuickCartUseCase(sync), flags, QuickAddMapper(), QuickAddUiMapper(),
    )
    return BulkQuickAddViewModel(
        loader,
        BulkQuickAddSummaryMapper(resources, stub(), stub(), SummaryOrderHelper(dates)),
        GetEligibleOrdersUseCase(quickAddSource),
        QuickAddMapper(),
        com.renmero.mobile.android.feature.quickadd.ui.orders.mapper.QuickAddOrdersMapper(resources, dates, flags),
        Complete3DSChallengeUseCase(stub()),
        CompleteBraintreePaymentUseCase(stub()),
        stub(),
        handle,
        QuickAddCheckoutUseCase(stub()),
        QuickAddAnalyticsReporter(AnalyticsProductItemMapper(), stub(), stub(), flags, stub()),
        QuickAddPageViewReporter(fake()),
        flags,
        stub(),
        stub(),
        PaymentProcessedMetricsHelper(stub()),
        stub(),
        QuickAddStateProvider(),
        resources,
        SaltNotificationManager(Dispatchers.Unconfined) { 0L },
    )
}
