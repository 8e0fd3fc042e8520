package com.renmero.mobile.android.feature.checkout.ui.summary

import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.lib.giftcards.ui.AddGiftCardViewModel
import com.renmero.mobile.android.lib.giftcards.ui.GiftCardFormState
import com.renmero.mobile.android.lib.giftcards.ui.validation.GiftCardValidator
import com.renmero.mobile.android.lib.giftcards.ui.validation.ValidationMessages
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorViewModel
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorViewModelFactory
import com.renmero.mobile.android.lib.promoselector.ui.state.PromotionSelectorUiState
import com.renmero.mobile.android.testing.HiltHostActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.feature.checkout.place.placeOrderNavigator
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.SummaryStep
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.hostFragment
import org.junit.Rule
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.FulfilmentDetails
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.analytics.reporter.PaymentSelectedReporter
import com.renmero.mobile.android.feature.checkout.analytics.reporter.SavingsWithPaymentMethodReporter
import com.renmero.mobile.android.feature.checkout.data.CheckoutApi
import com.renmero.mobile.android.feature.checkout.domain.mapper.PaymentSelectionMapper
import com.renmero.mobile.android.feature.checkout.domain.usecase.BillingAddressUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutFetchUseCase2
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutLoadUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutMessageProvider
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutMethodUpdateUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutStateUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutStatusUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.ExtendedTermsUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.LoyaltyCheckoutMapper
import com.renmero.mobile.android.feature.checkout.domain.usecase.MarketingConsentUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.OrderSubmitUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentCheckSelector
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentChecksUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentMethodSelector
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentMethodUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentMethodsCheck
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentSelectorFilter
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentSelectorItemMapper
import com.renmero.mobile.android.feature.checkout.domain.usecase.PbpmInstalmentsUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PbpmPromoEligibility
import com.renmero.mobile.android.feature.checkout.domain.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PromoSelectionResolver
import com.renmero.mobile.android.feature.checkout.domain.usecase.RequiredConfirmationsUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.SelectedPaymentUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.SummaryModelUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.TermsAndConditionsUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.WalletItemsMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutDeliveryInfoMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutDeliveryStateMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutDomainMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutGiftCardMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutItemFormatter
import com.renmero.mobile.android.feature.checkout.model.CheckoutStatusFallback
import com.renmero.mobile.android.feature.checkout.model.CheckoutSummaryMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutSummaryStateMapper
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutSummaryWidgetUseCase
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker
import com.renmero.mobile.android.feature.checkout.performancemonitoring.mapper.PaymentPerformanceTypeMapper
import com.renmero.mobile.android.feature.checkout.place.analytics.PlaceOrderAnalytics
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository
import com.renmero.mobile.android.feature.checkout.place.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.feature.checkout.summary.CheckoutSummaryProvider
import com.renmero.mobile.android.feature.checkout.summary.CheckoutSummaryRepository
import com.renmero.mobile.android.feature.checkout.summary.domain.mapper.CheckoutPaymentMapper
import com.renmero.mobile.android.feature.checkout.summary.domain.mapper.PaymentCheckInfoMapper
import com.renmero.mobile.android.feature.checkout.ui.CheckoutOrderItemsMapper
import com.renmero.mobile.android.feature.checkout.ui.mapper.OrderItemsMatcher
import com.renmero.mobile.android.feature.checkout.ui.mapper.PaymentSelectorMapper
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.PaymentChecksStrings
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryEvent
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryState
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryViewModel
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CurrentGroupBasketPublisher
import com.renmero.mobile.android.feature.common.formatter.CurrencyFormatter
import com.renmero.mobile.android.feature.common.resources.AgeRestrictionChecker
import com.renmero.mobile.android.feature.paymentselector.ui.mapper.PaymentMethodUiMapper
import com.renmero.mobile.android.feature.paymentselector.ui.mapper.PaymentSelectorDropdownMapper
import com.renmero.mobile.android.feature.paymentselector.ui.mapper.PaymentSelectorStateMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.checkout.mapper.checkoutDtoMapper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.giftcards.analytics.GiftCardAnalytics
import com.renmero.mobile.android.lib.loyalty.domain.LoyaltyStrings
import com.renmero.mobile.android.lib.loyalty.domain.analytics.LoyaltyAnalyticsEvents
import com.renmero.mobile.android.lib.loyalty.domain.analytics.LoyaltyAnalyticsTracker
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter
import com.renmero.mobile.android.lib.order.analytics.ItemWindowAnalytics
import com.renmero.mobile.android.lib.order.history.ui.mapper.OrderItemsMapper
import com.renmero.mobile.android.lib.payment.mapper.WalletMapper
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.lib.promoselector.domain.PromoSelectorMapper
import com.renmero.mobile.android.lib.slot.domain.SlotSelectionSaver
import com.renmero.mobile.android.lib.slot.ui.mapper.DeliveryInfoMapper
import com.renmero.mobile.android.lib.summarywidget.datamodel.SummaryAmountFormatter
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryFormatter
import com.renmero.mobile.android.lib.voucher.model.VoucherListMapper
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderComposableActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.checkout.place.usecase.PlaceOrderUseCase as PlaceCheckoutUseCase
import com.renmero.mobile.android.feature.paymentselector.data.PaymentSelectorMapper as PaymentGroupMapper
import com.renmero.mobile.android.feature.checkout.ui.summary.PaymentSummaryMapper as SummaryPaymentMapper

/**
 * The checkout summary over the stand-in (its view model loading the summary the stand-in serves through CheckoutLoadUseCase,
 * PlaceCheckoutRepository and CheckoutSummaryRepository, its payment from PaymentSelectionPresenter): the summary screen
 * (CheckoutSummaryFragment) of two products in a booked slot shows their total and the slot, and its place-order button goes
 * through the summary's place-order route to the place-order screen (placing and the confirmation: PlaceOrderJobTest);
 * when the stand-in refuses the order, the place-order screen hands its message back and the summary shows it; with the
 * terms switch off, placing shows the summary's terms error, focuses the terms and places nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class CheckoutSummaryTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()
    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val enabled = mutableSetOf<FeatureFlag>()
    private val flags = IsFeatureEnabledUseCase { asked -> asked.all { it in enabled } }
    private var fulfilment: FulfilmentDetails? = null
    private val notices = SaltNotificationManager(Dispatchers.Unconfined) { 60_000L }

    @After
    fun stopServer() = server.stop()

    private fun viewModel(): CheckoutSummaryViewModel {
        val resources = app.resources
        val dtos = checkoutDtoMapper(app)
        val api = standInRetrofit(server).create(CheckoutApi::class.java)
        val states = CheckoutSummaryRepository(CheckoutPaymentMapper(WalletMapper(resources), PaymentGroupMapper()), unused())
        val checkout = PlaceCheckoutRepository(dtos, api, CheckoutSummaryProvider(dtos, fake(), states))
        val runner = object : RunBasketActionUseCase {
            override suspend fun <T> runAction(action: suspend () -> T): T = action()
        }
        val tracing = object : Tracing {
            override fun finishSpan(span: SpanReport) {}
            override fun isTracing(span: String) = false
            override fun recordMetric(name: String, event: SpanEvent) {}
            override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {}
        }
        val tracker = CheckoutPerformanceTracker(tracing, flags, PaymentPerformanceTypeMapper())
        val pages = FakePageViewTracker()
        val analytics = CheckoutSummaryAnalytics(
            unused(), pages, unused(), unused(), LoyaltyAnalyticsTracker(pages, LoyaltyAnalyticsEvents()),
            SavingsWithPaymentMethodReporter(pages), PaymentSelectedReporter(unused()), ItemWindowAnalytics(), unused(), unused(), flags,
            GiftCardAnalytics(pages),
        )
        val selection = PaymentSelectionMapper()
        val presenter = PaymentSelectionPresenter(
            SummaryModelUseCase(
                CheckoutMessageProvider(resources), PaymentSelectorFilter(flags), CheckoutSummaryMapper(flags, PaymentChecksStrings(resources, unused(), null)),
                LoyaltyCheckoutMapper(stub<LoyaltyStrings> { "" }, unused(), PbpmPromoEligibility(flags), unused()),
            ),
            SelectorStateFactory(WalletItemsMapper(selection), PaymentMethodSelector(selection), com.renmero.mobile.android.feature.checkout.ui.mapper.PaymentMethodUiMapper(resources)),
            ShippingSummaryMapper(SelectedPaymentUseCase(selection), com.renmero.mobile.android.feature.checkout.ui.mapper.PaymentSummaryMapper(unused())),
            SummaryPaymentMapper(
                PromoSelectionResolver(flags),
                PaymentSelectorMapper(unused(), selection, PaymentSelectorStateMapper(PaymentSelectorDropdownMapper(resources)), PaymentMethodUiMapper()),
                flags,
            ),
            PaymentSelectorItemMapper(PbpmInstalmentsUseCase(flags)), CheckoutMethodUpdateUseCase(unused(), flags), unused(), tracker, analytics, flags,
        )
        val money = CurrencyFormatter(app, LocaleProvider { Locale.UK }, emptyMap<Any, Any>())
        val prices = PriceFormatter(resources, money, object : PrefixedCharSequence.CharSequenceFactory {
            override fun create(prefix: String, text: CharSequence) = PrefixedCharSequence(prefix, text)
        })
        val items = CheckoutItemFormatter(resources, AgeRestrictionChecker(flags, unused()))
        // The delivery card's own mapper is the slot feature's; here it records the fulfilment the summary hands it.
        val deliveryCard = fake<DeliveryInfoMapper> { _, args -> fulfilment = args!![0] as FulfilmentDetails; null }
        val summaries = CheckoutSummaryStateMapper(
            flags,
            CheckoutSummaryWidgetUseCase(flags, { false }, unused(), EarningsSummaryFormatter({ false }, flags, unused()), SummaryWidgetMapper(money, resources),
                SummaryModelFactory(prices, SummaryAmountFormatter(money), SummaryFormatter(), money, resources)),
            PaymentCheckInfoMapper(),
            CheckoutDeliveryInfoMapper(items, AgeRestrictionChecker(flags, unused())),
            CheckoutDomainMapper(unused(), VoucherListMapper(money, resources), flags, PaymentChecksStrings(resources, money, null), PromoSelectorMapper(), { false }, { false }),
            CheckoutGiftCardMapper(flags, money, resources, unused()),
            CheckoutDeliveryStateMapper(flags, items, deliveryCard, unused(), unused(), unused()),
            resources, prices,
        )
        val scope = CoroutineScope(Job())
        val placing = PlaceOrderInteractor(
            PlaceCheckoutUseCase(checkout, flags),
            PlaceOrderAnalytics(fake<EventIdProvider>(), fake<PageViewTracker>(), fake(), fake(), flags, fake(), fake(), AppCoroutinesScope(scope, scope, scope), fake()),
            ErrorMessageMapper(resources, ErrorMessageProvider(resources)), fake(), PaymentProcessedMetricsHelper(fake()), fake(), fake(), resources,
        )
        return CheckoutSummaryViewModel(
            SavedStateHandle(), analytics, unused(), resources, flags, fake(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            CheckoutOrderItemsMapper(OrderItemsMapper { _, _ -> null }), unused(), unused(), fake(), unused(), unused(),
            TermsAndConditionsUseCase(stub<ConfigModel> { if (it == "getTermsAndConditionsLink") "https://terms" else null }, flags, unused()),
            fake<SlotSelectionSaver> { _, _ -> Result.Failure(IllegalStateException("no delivery options")) },
            unused(), unused(), unused(), unused(), unused(), PaymentChecksUseCase(flags), unused(), states, fake(), unused(), MarketingConsentUseCase(flags),
            fake<ObserveItemsUseCase> { _, _ -> emptyFlow<Any>() }, unused(), notices,
            PlaceOrderUseCase(ExtendedTermsUseCase(flags), CheckoutStateUseCase(BillingAddressUseCase(flags), RequiredConfirmationsUseCase()), PaymentMethodUseCase()),
            unused(), CheckoutLoadUseCase(runner, fake(), checkout, fake(), flags), summaries, unused(), unused(), OrderItemsMatcher(), tracker,
            CheckoutStatusUseCase(unused(), tracker, CheckoutStatusFallback()), CurrentGroupBasketPublisher(MutableStateFlow(null)), PaymentCheckSelector(flags),
            CheckoutSummaryMapper(flags, PaymentChecksStrings(resources, money, null)), PaymentMethodsCheck(flags), CheckoutFetchUseCase2(unused()),
            OrderSubmitUseCase(unused()), unused(), unused(), presenter, placing, unused(), unused(),
        )
    }

    private fun CheckoutSummaryViewModel.loaded(): CheckoutSummaryState.SuccessState {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (screenState.value.state as? CheckoutSummaryState.SuccessState)?.let { return it }
            Thread.sleep(10)
        }
        error("the summary did not load: ${screenState.value.state}")
    }

    /** Hands [event] to the summary's navigator as its screen does, the summary being [summary]. */
    private fun CheckoutSummaryViewModel.handle(event: CheckoutSummaryEvent, summary: Fragment, navigator: Navigator) =
        SummaryEffectNavigator(unused(), unused()).handleEffect(
            event, this, { summary.requireActivity() }, { summary }, { summary.childFragmentManager }, navigator,
            unused(), unused(), unused(), unused(), unused(), unused(), {}, {}, null, null,
        )

    /** Hosts the summary screen as the app's Hilt host would, over the stand-in's basket, until it shows the basket's total. */
    private fun showSummary(): CheckoutSummaryFragment {
        val s = server.state
        val formState = object : GiftCardFormState {
            override fun getValidator() = ValidationMessages(16, 4)
            override fun getCardNumber() = ""
        }
        val navigator = placeOrderNavigator(app, server)
        app.injectors += CheckoutSummaryFragmentInjector::class.java
        val others = app.inject
        app.inject = {
            if (it !is CheckoutSummaryFragment) others(it) else it.apply {
                checkoutSummaryContentMapper = CheckoutStepIndex()
                showSmallOrderChargeBottomSheet = unused()
                showLoyaltyRedeemDialog = unused()
                checkoutSummaryEventHandler = SummaryEffectNavigator(unused(), unused())
                activityResultHandler = CheckoutSummaryResultHandler(unused())
                checkoutChallengeLauncher = unused()
                fragmentResultListeners = CheckoutSummaryResultHandler2(unused(), unused())
                addVoucherModalProvider = unused()
                promotionSelectorContractProvider = PromotionSelectorViewModelFactory {
                    stub<PromotionSelectorViewModel> { name ->
                        when (name) {
                            "getState" -> MutableStateFlow(PromotionSelectorUiState())
                            "getActions" -> MutableStateFlow(EventState<Any>(null))
                            else -> null
                        }
                    }
                }
                roktPlacementBuilder = unused()
                shoppingNavigator = navigator
                customTabUriHandler = unused()
                uriHandler = unused()
                showLoyaltyPaymentDialog = unused()
                instalmentsFormatter = unused()
                deliveryOptionsBottomSheetLauncher = unused()
                invalidSlotBottomSheetLauncher = unused()
                billingAddressLauncher = unused()
            }
        }
        app.viewModels += mapOf(
            CheckoutSummaryViewModel::class.java to { _ -> viewModel() },
            AddGiftCardViewModel::class.java to { _ ->
                AddGiftCardViewModel(unused(), unused<GiftCardValidator>(), unused(), formState, FakePageViewTracker(), unused(), GiftCardAnalytics(FakePageViewTracker()))
            },
        )
        // The summary's loading shows an endless progress animation, so the test clock runs by hand until it has loaded.
        composeRule.mainClock.autoAdvance = false
        val screen = CheckoutSummaryFragment()
        HiltHostActivity.start().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val total = NumberFormat.getCurrencyInstance(Locale.UK).format(s.basketTotal())
        val totalShown = hasContentDescription(total, substring = true)
        for (i in 0 until 300) {
            composeRule.mainClock.advanceTimeBy(50)
            if (composeRule.onAllNodes(totalShown).fetchSemanticsNodes().isNotEmpty()) break
            Thread.sleep(20)
        }
        composeRule.onAllNodes(totalShown).onFirst().assertExists()
        return screen
    }

    /** Clicks the summary's place-order button, which starts the place-order screen for its result. */
    private fun placeOrder(screen: CheckoutSummaryFragment) {
        // The button takes clicks 250 ms apart, counted from the device's start (the test clock starts at 100 ms).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        composeRule.onNodeWithText(app.getString(ResourceIds.placeOrderButton)).performClick()
        for (i in 0 until 100) {
            composeRule.mainClock.advanceTimeBy(50)
            if (shadowOf(screen.requireActivity()).peekNextStartedActivityForResult() != null) break
        }
    }

    @Test
    fun theSummaryOfTwoProductsInABookedSlotShowsTheirTotalAndSlotAndPlacingTheOrderStartsThePlaceOrderScreen() {
        val s = server.state
        s.basket["p-1001"] = 2
        s.basket["p-1004"] = 1
        s.bookedSlotId = s.slots.first { it.capacity > 0 }.id
        val screen = showSummary()
        val slot = s.slots.first { it.id == s.bookedSlotId }
        val window = (fulfilment as FulfilmentDetails.Standard).timeWindow!!
        assertEquals(slot.start.toInstant(), window.startTime.toInstant())
        assertEquals(slot.end.toInstant(), window.endTime.toInstant())

        placeOrder(screen)
        // The confirmation after the placed order: PlaceOrderJobTest, from the app's start.
        assertEquals(
            "com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderComposableActivity",
            shadowOf(screen.requireActivity()).peekNextStartedActivityForResult().intent.component!!.className,
        )
    }

    @Test
    fun anOrderTheStandInRefusesClosesThePlaceOrderScreenAndTheSummaryShowsItsMessage() {
        val s = server.state
        s.basket["p-1001"] = 2
        s.bookedSlotId = s.slots.first { it.capacity > 0 }.id
        val screen = showSummary()
        placeOrder(screen)
        // Meanwhile the basket was emptied elsewhere, so the stand-in refuses the checkout.
        s.basket.clear()

        val host = screen.requireActivity()
        val started = shadowOf(host).nextStartedActivityForResult
        val placing = Robolectric.buildActivity(CheckoutPlaceOrderComposableActivity::class.java, started.intent).setup().get()
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (placing.isFinishing) break
            Thread.sleep(10)
        }
        val refused = shadowOf(placing)
        // The place-order screen closes with the summary's failure code and the refusal's message (a basket error the app
        // does not name: the unknown-error text).
        val message = app.getString(ResourceIds.unknown_error)
        assertEquals(64, refused.resultCode)
        assertEquals(message, refused.resultIntent.getStringExtra("PLACING_ORDER_FAILED_MESSAGE"))
        shadowOf(host).receiveResult(started.intent, refused.resultCode, refused.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(message), notices.observeNotifications().value.items.map { it.text.toString() })
        assertEquals(0, s.orders.size)
    }

    @Test
    fun withTheTermsSwitchOffPlacingShowsTheTermsErrorAndPlacesNothing() {
        val s = server.state
        s.basket["p-1001"] = 2
        s.bookedSlotId = s.slots.first { it.capacity > 0 }.id
        enabled += listOf(FeatureFlag.TERMS_AND_CONDITIONS, FeatureFlag.TERMS_AND_CONDITIONS_SWITCH)
        val viewModel = viewModel()
        assertEquals(TermsAcceptance.Single(false, true, "https://terms", false), viewModel.loaded().termsAndConditionsState)

        viewModel.onPlaceOrderClicked()
        viewModel.handle(viewModel.stateFlow.value.value!!, hostFragment(), unused())

        assertEquals(TermsAcceptance.Single(false, true, "https://terms", true), viewModel.loaded().termsAndConditionsState)
        assertEquals(SummaryStep.TNC, viewModel.focusedSection().value!!.value)
        assertEquals(0, s.orders.size)
    }
}
