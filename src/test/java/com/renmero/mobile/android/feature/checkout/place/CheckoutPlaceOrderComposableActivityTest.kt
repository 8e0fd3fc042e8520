package com.renmero.mobile.android.feature.checkout.place

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.CoreStrings
import org.joda.money.Money
import com.renmero.mobile.android.lib.payment.mapper.PaymentsMapper
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutScreenArgs
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutItemsMapper
import com.renmero.mobile.android.lib.checkout.data.CheckoutCompleteDto
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotSummaryMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderStatusMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderPriceMapper
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.MultiPaymentPaymentInfoDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.MultiPaymentInfoDto
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.checkout.data.CheckoutApi
import com.renmero.mobile.android.feature.checkout.place.analytics.PlaceOrderAnalytics
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository
import com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderComposableActivity
import com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderInjector
import com.renmero.mobile.android.feature.checkout.place.ui.PlaceOrderActivityFieldInjector
import com.renmero.mobile.android.feature.checkout.place.ui.PlaceOrderViewModel
import com.renmero.mobile.android.feature.checkout.place.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.feature.checkout.place.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutDtoMapperImpl
import com.renmero.mobile.android.lib.checkout.model.payment.CheckoutDto
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PerformanceErrorDescriber
import com.renmero.mobile.android.lib.checkout.usecase.FetchAdjustmentsUseCase
import com.renmero.mobile.android.lib.checkout.usecase.SubmitAdjustmentsUseCase
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Placing an order through the real mapper: a failed checkout closes the screen with its message for the summary; a placed order opens its confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class CheckoutPlaceOrderComposableActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private var sent: Any? = null

    private fun launch(answer: Any, navigator: Navigator = fake()): CheckoutPlaceOrderComposableActivity {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val checkout = Proxy.newProxyInstance(CheckoutApi::class.java.classLoader, arrayOf(CheckoutApi::class.java)) { _, m, args ->
            if (m.name == "submitCheckout") answer.also { sent = args[0] } else null
        } as CheckoutApi
        val payments = object : PaymentsMapper {
            override fun mapPaymentInfo(dto: MultiPaymentPaymentInfoDto) = error("unused")
            override fun mapCard(info: MultiPaymentInfoDto?) = null
            override fun mapCards(info: MultiPaymentInfoDto?) = emptyList<Any>()
            override fun mapCardsWithFlag(info: MultiPaymentInfoDto?, flag: Boolean) = emptyList<Any>()
        }
        val mapper = CheckoutDtoMapperImpl(
            fake(), fake(), PriceListMapper(), CheckoutItemsMapper(PriceListMapper(), fake(), OrderPriceMapper()), OrderPriceMapper(),
            fake(), fake(), fake(), payments, OrderStatusMapper(), SlotGroupMapper(SlotMapper()), SlotInfoMapper(), SlotSummaryMapper(),
        )
        app.injectors = listOf(CheckoutPlaceOrderInjector::class.java)
        app.inject = {
            val activity = it as CheckoutPlaceOrderComposableActivity
            BaseActivity_MembersInjector.injectLocaleProvider(activity, LocaleProvider { Locale.UK })
            BaseActivity_MembersInjector.injectToolbarWithActionBinder(activity, fake<ToolbarWithActionBinder>())
            PlaceOrderActivityFieldInjector.injectNavigator(activity, navigator)
            PlaceOrderActivityFieldInjector.injectPaymentUi(activity, fake<PaymentProviderView>())
            PlaceOrderActivityFieldInjector.injectUiHelper(activity, StringToUriMapper())
        }
        app.viewModels = mapOf(
            PlaceOrderViewModel::class.java to { handle: SavedStateHandle ->
                PlaceOrderViewModel(
                    handle, resources,
                    PlaceOrderAnalytics(
                        fake<EventIdProvider>(), fake<PageViewTracker>(), fake(), fake(), flags, fake(), fake(),
                        CoroutineScope(Job()).let { scope -> AppCoroutinesScope(scope, scope, scope) }, fake(),
                    ),
                    PlaceOrderUseCase(PlaceCheckoutRepository(mapper, checkout, fake<CheckoutRepository>()), flags),
                    FetchAdjustmentsUseCase(fake(), flags), SubmitAdjustmentsUseCase(fake(), flags),
                    fake<PerformanceTracer>(), flags, PaymentProcessedMetricsHelper(fake<Tracing>()), fake<PerformanceErrorDescriber>(),
                    ErrorMessageMapper(resources, ErrorMessageProvider(resources)), fake<ObserveAppearanceSettingsUseCase>(),
                )
            },
        )
        val intent = Intent(app, CheckoutPlaceOrderComposableActivity::class.java).putExtra("selectedPaymentMethod", WalletDetails.Cash)
            .putExtra("paymentCheckIds", arrayOf("check-1")).putExtra("billingAddressId", "billing-1")

        val activity = Robolectric.buildActivity(CheckoutPlaceOrderComposableActivity::class.java, intent).setup().get()
        composeRule.waitUntil(5_000) { activity.isFinishing }
        return activity
    }

    @Test
    fun aFailedCheckoutClosesWithItsMessage() {
        val activity = launch(Result.Failure(IllegalStateException("declined")))
        val resources = activity.resources

        // Cash sends the payment checks and the billing address, with no payment method of its own.
        val request = sent as CheckoutDto
        assertEquals(listOf("check-1"), request.paymentCheckIds)
        assertEquals("billing-1", request.billingAddressId)
        assertEquals(null, request.paymentMethodDto?.type)
        assertEquals(64, shadowOf(activity).resultCode)
        assertEquals(resources.getString(CoreStrings.generalError), shadowOf(activity).resultIntent.getStringExtra("PLACING_ORDER_FAILED_MESSAGE"))
    }

    @Test
    fun aPlacedOrderOpensItsConfirmation() {
        var route: Any? = null
        val navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, m, args ->
            if (m.name == "navigate") route = args[0]
            null
        } as Navigator
        val total = Money.parse("GBP 30.00")
        val placed = CheckoutCompleteDto(
            orderId = "order-1", cutoffDate = null, products = emptyList(), loyalty = null, charges = null, vouchers = null,
            delta = null, deliveryPass = null, retailPrice = null, finalPrice = total, totalPrice = total, totalPriceTaxation = null,
            isEdit = null, taxesTotals = null, summaryDto = OrderSummaryDto(emptyList()), itemPriceAfterPromos = total,
            isEditable = true, isEditRestrictedDueToPendingPayment = false,
            delivery = CheckoutCompleteDto.DeliveryDto(null, null, null, null, null, null, null, null, null, null, null),
            billingAddressDetails = null, grouping = null, multiPaymentInfo = null, isSeasonalSlot = false,
        )

        launch(Result.Success(placed), navigator)

        // The confirmation gets the placed order: its id and total, a new order (not an edit) whose change is the whole total.
        val result = (route as CheckoutScreenArgs).checkoutInfo
        assertEquals("order-1", result.orderId)
        assertEquals(total, result.totalPrice.money)
        assertEquals(false, result.editingOrder)
        assertEquals(total, result.delta.deltaTotal)
    }
}
