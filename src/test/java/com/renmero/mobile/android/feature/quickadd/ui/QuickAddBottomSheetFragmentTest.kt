package com.renmero.mobile.android.feature.quickadd.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.AlternatePronunciationString_Factory_Impl
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatResources
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.feature.product.card.ProductCardPresenterFactory
import com.renmero.mobile.android.feature.quickadd.ui.confirmation.ConfirmationItemMapper
import com.renmero.mobile.android.feature.quickadd.ui.failure.QuickAddFailureMapper
import com.renmero.mobile.android.feature.quickadd.ui.mapper.QuickAddMapper
import com.renmero.mobile.android.feature.quickadd.ui.mapper.QuickAddUiMapper
import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryMapper
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryOrderHelper
import com.renmero.mobile.android.injection.LocaleDependentModule
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.ui.challenge.ChallengeNavigator
import com.renmero.mobile.android.lib.checkout.usecase.Complete3DSChallengeUseCase
import com.renmero.mobile.android.lib.checkout.usecase.CompleteBraintreePaymentUseCase
import com.renmero.mobile.android.lib.checkout.usecase.QuickAddCheckoutUseCase
import com.renmero.mobile.android.lib.payment.ui.ThreeDsResultHandler
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView
import com.renmero.mobile.android.lib.product.ui.mapper.NamesSummaryMapper
import com.renmero.mobile.android.lib.product.ui.mapper.ProductSummaryMapper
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
import com.renmero.mobile.android.lib.quickadd.domain.mapper.QuickAddProductMapper as CardQuickAddMapper
import com.renmero.mobile.android.lib.quickadd.domain.usecase.ClearQuickCartUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.GetEligibleOrdersUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.QuickAddUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.UpdateCartQuantityUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.UpdateQuickCartUseCase
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductItemMapper
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.flagPreferences
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import java.time.Duration
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The single quick-add sheet, opened as a product card opens it (the card's quick-add action through the app's product
 * card presenter and the sheet's launcher) over the stand-in, with one placed order: the summary shows the product added
 * to that order; the counter's increase takes it to two in the order; at the shop's maximum the counter tells so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class QuickAddBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()
    private val order = server.state.run { basket["p-1004"] = 1; placeOrder(slots.first().id) }

    @After
    fun tearDown() = server.stop()

    private fun openSheet(): HiltStandInApp {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(QuickAddInjector::class.java)
        app.viewModels = mapOf(QuickAddViewModel::class.java to { handle -> quickAddViewModel(server, handle) })
        app.inject = {
            val sheet = it as QuickAddBottomSheetFragment
            QuickAddFragmentMembers.injectNavigator(sheet, unused())
            QuickAddFragmentMembers.injectPaymentProvider(sheet, fake<PaymentProviderView>())
            QuickAddFragmentMembers.injectPaymentHandler(sheet, ThreeDsResultHandler())
            QuickAddFragmentMembers.injectChallengeNavigator(sheet, fake<ChallengeNavigator>())
        }
        val activity = HiltHostActivity.start()
        // The app's product card presenter, quick add through the sheet's launcher: the card's quick add as its controls report
        // it, handed on as the card's event effect does.
        val cards = ProductCardPresenterFactory(
            fake { name, _ -> name == "isLoggedIn" }, EventIdProvider { UUID.randomUUID() }, unused(), NavigatorRegistry(emptyMap()),
            unused(), unused(), app.resources, unused(), unused(), unused(), QuickAddPageViewReporter(fake()), CardQuickAddMapper(),
            QuickAddDialogLauncher(), unused(), unused(),
        )
        val page = cards.create(PageId.PRODUCT_DETAILS, false, null, null, null, null, null, true, null)
        page.onProductDeleted(butter(), AnalyticsProductListData(null, 0, null))
        val action = page.itemsFlow.value.getContentIfNotHandled()!!
        runBlocking { page.showProductSheet(action, activity, activity.supportFragmentManager) }
        activity.supportFragmentManager.executePendingTransactions()
        return app
    }

    private fun waitForText(text: String) = composeRule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        composeRule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForQuantity(quantity: Int) = composeRule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        order.lines["p-1005"] == quantity &&
            composeRule.onAllNodesWithTag("counter_current_quantity", useUnmergedTree = true).fetchSemanticsNodes()
                .singleOrNull()?.config?.getOrNull(SemanticsProperties.Text)?.joinToString() == "$quantity"
    }

    @Test
    fun theSummaryShowsTheProductAddedToTheOrderAndTheCounterTakesItToTwo() {
        openSheet()

        waitForText("Salted butter, 250 g")
        composeRule.onNodeWithText("£2.35", useUnmergedTree = true).assertExists()
        composeRule.onNodeWithTag("counter_current_quantity", useUnmergedTree = true).assertTextEquals("1")
        assertEquals(1, order.lines["p-1005"])

        composeRule.onNodeWithTag("counter_increase_button_default", useUnmergedTree = true).performClick()
        waitForQuantity(2)
        composeRule.onNodeWithTag("summary_order_add_button_tag", useUnmergedTree = true).assertExists()
    }

    @Test
    fun atTheShopsMaximumTheCounterShowsTheMaxQuantityMessage() {
        server.state.config["MaxQuantityPerProduct"] = "1"
        val app = openSheet()
        waitForText("Salted butter, 250 g")

        composeRule.onNodeWithTag("counter_increase_button_default", useUnmergedTree = true).performClick()
        composeRule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRule.onAllNodesWithTag("counter_increase_button_remove_only", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(1, order.lines["p-1005"])
        composeRule.onNodeWithTag("counter_increase_button_remove_only", useUnmergedTree = true).performClick()
        waitForText(app.getString(R.string.feature_quickadd_ui_max_quantity_reached))
    }

    private fun butter() = ProductItem(
        productId = "p-1005", retailerProductId = "p-1005", placementTrackId = null, description = "Salted butter, 250 g", productSize = "",
        isFeatured = false, price = Price(null, null, finalCost = Money.zero(CurrencyUnit.GBP), originalCost = Money.zero(CurrencyUnit.GBP)),
        grossPrice = null, isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
        inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true, basketInfo = BasketInfo(0, false),
        isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null, crossSell = false, taxCodes = emptyList(),
        numberOfAlternatives = 0, isVerifiedPurchase = false, categoryPath = emptyList(),
    )
}

/** The app's date formatter on the device's clock and the app's resources. */
private fun dates(): DateTimeFormatter2 {
    val time = SystemTimeProvider(RuntimeEnvironment.getApplication())
    return LocaleDependentModule.provideDateAndTimePresentationFormatter(
        { Locale.UK }, DateAndTimePresentationFormatResources(RuntimeEnvironment.getApplication().resources, time), time,
        AlternatePronunciationString_Factory_Impl(),
    )
}

/** The quick-add view model as the app builds it, over the stand-in [server], with the sheet's saved state [handle]. */
private fun quickAddViewModel(server: LocalServer, handle: SavedStateHandle): QuickAddViewModel {
    val app = RuntimeEnvironment.getApplication()
    val resources = app.resources
    val flags = IsFeatureEnabledUseCase { false }
    val retrofit = standInRetrofit(server)
    val ordersMapper = QuickAddOrdersMapper()
    val quickAddSource = QuickAddDataSource(retrofit.create(QuickAddApi::class.java), QuickAddProductMapper(ordersMapper), ExceptionMapper(), ordersMapper)
    val sync = QuickAddSyncRepository(quickAddSource, QuickAddLocalDataSource(flagPreferences(mutableMapOf())))
    val bulkSource = BulkQuickAddDataSource(retrofit.create(BulkQuickAddApi::class.java), QuickAddOrderMapper(ordersMapper), QuickAddExceptionMapper())
    val loader = QuickAddLoader(
        QuickAddUseCase(QuickAddRepository(bulkSource, AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO), sync)),
        UpdateQuickCartUseCase(sync), ClearQuickCartUseCase(sync), flags, QuickAddMapper(), QuickAddUiMapper(),
    )
    val money = MoneyPresentationFormatter(LocaleProvider { Locale.UK }, resources, app)
    val products = ProductSummaryMapper(stub(), NamesSummaryMapper(resources))
    return QuickAddViewModel(
        loader,
        UpdateCartQuantityUseCase(quickAddSource),
        GetEligibleOrdersUseCase(quickAddSource),
        QuickAddCheckoutUseCase(stub()),
        Complete3DSChallengeUseCase(stub()),
        CompleteBraintreePaymentUseCase(stub()),
        unused(),
        QuickAddSummaryMapper(resources, stub(), money, products, SummaryOrderHelper(dates())),
        com.renmero.mobile.android.feature.quickadd.ui.orders.mapper.QuickAddOrdersMapper(resources, dates(), flags),
        ConfirmationItemMapper(resources, dates(), stub(), money),
        QuickAddFailureMapper(resources, stub(), money, products),
        unused(),
        QuickAddPageViewReporter(fake()),
        QuickAddAnalyticsReporter(AnalyticsProductItemMapper(), stub(), stub(), flags, stub()),
        handle,
        QuickAddUiMapper(),
        fake { name, _ -> if (name == "currentPageViewId") UUID.randomUUID() else null },
        flags,
        unused(),
        unused(),
        resources,
        PaymentProcessedMetricsHelper(stub()),
        stub(),
        fake { _, _ -> AnalyticsMetadata(null, null, null, null, null, null) },
        { MutableStateFlow(true) },
        unused(),
        SaltNotificationManager(Dispatchers.Main) { 3000L },
    )
}
