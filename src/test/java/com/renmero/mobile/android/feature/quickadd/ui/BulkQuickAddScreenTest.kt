package com.renmero.mobile.android.feature.quickadd.ui

import android.app.Application
import android.os.Parcelable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.quickadd.ui.compose.BulkQuickAddScreen
import com.renmero.mobile.android.feature.quickadd.ui.mapper.QuickAddMapper
import com.renmero.mobile.android.feature.quickadd.ui.mapper.QuickAddUiMapper
import com.renmero.mobile.android.feature.quickadd.ui.summary.BulkQuickAddSummaryMapper
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryOrderHelper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.usecase.Complete3DSChallengeUseCase
import com.renmero.mobile.android.lib.checkout.usecase.CompleteBraintreePaymentUseCase
import com.renmero.mobile.android.lib.checkout.usecase.QuickAddCheckoutUseCase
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
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.flagPreferences
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The bulk quick-add sheet over the stand-in with no placed order to add the basket to: it shows the quick-add error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BulkQuickAddScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun withNoPlacedOrderTheSheetShowsTheQuickAddError() {
        val resources = RuntimeEnvironment.getApplication().resources
        val basket = arrayOf<Parcelable>(BulkQuickAddBasketProductDetail("p-1004", "White bread, 800 g", listOf("img-1004"), 2))
        val viewModel = bulkQuickAddViewModel(server, SavedStateHandle(mapOf("basketProductDetails" to basket)))

        composeRule.setContent { BulkQuickAddScreen(viewModel) }
        composeRule.waitUntil(5_000) { composeRule.onAllNodesWithTag("bqa_summary_error_test_tag").fetchSemanticsNodes().isNotEmpty() }

        composeRule.onNodeWithText(resources.getString(R.string.QUICK_ADD_ERROR_STATE_GENERIC_TITLE), substring = true, useUnmergedTree = true).assertExists()
    }
}

/** The bulk quick-add view model as the app builds it, over the stand-in [server], with the sheet's saved state [handle]. */
internal fun bulkQuickAddViewModel(server: LocalServer, handle: SavedStateHandle): BulkQuickAddViewModel {
    val resources = RuntimeEnvironment.getApplication().resources
    val retrofit = standInRetrofit(server)
    val ordersMapper = QuickAddOrdersMapper()
    val quickAddSource = QuickAddDataSource(retrofit.create(QuickAddApi::class.java), QuickAddProductMapper(ordersMapper), ExceptionMapper(), ordersMapper)
    val sync = QuickAddSyncRepository(quickAddSource, QuickAddLocalDataSource(flagPreferences(mutableMapOf())))
    val bulkSource = BulkQuickAddDataSource(retrofit.create(BulkQuickAddApi::class.java), QuickAddOrderMapper(ordersMapper), QuickAddExceptionMapper())
    val flags = IsFeatureEnabledUseCase { false }
    val dates = DateTimeFormatter2(fake(), fake(), fake(), fake())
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
