/*
 * Drives the checkout summary screen. The screen state lives in summaryState, a MutableStateFlow
 * that starts in LoadingState. It becomes a SuccessState only when observeCheckout emits:
 * onCheckoutDataReceived loads the sections in parallel and populateSummary stores the result.
 * loadSummary and the payment-check and slot handlers send requests but ignore their success
 * values, so fresh data reaches the screen only through that collector. Most handlers change the
 * loaded state through updateCheckoutState, which does nothing during loading or error. One-shot
 * navigation goes out through navigationEvents, and notifications go through
 * notificationsObservable. Placing an order stores a PlaceOrderRequest in fundingActionState,
 * which blocks a second submit and drives the overlay until the outcome clears it.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.core.common.domain.model.checkout.AppliedPaymentCheck
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck
import com.renmero.mobile.android.core.common.domain.model.checkout.SimplifiedPaymentChecks
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.getOrNull
import com.renmero.mobile.android.core.util.archcomponents.result.toSuccess
import com.renmero.mobile.android.core.util.archcomponents.result.toResultSuccess
import com.renmero.mobile.android.core.util.archcomponents.result.valueOrNull
import com.renmero.mobile.android.core.util.logDebug
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutDialogAction
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutEffect
import com.renmero.mobile.android.feature.checkout.domain.model.ErrorType
import com.renmero.mobile.android.feature.checkout.domain.model.DiscountCardState.PaymentChecksState
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutFetchUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutFetchUseCase2
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutStatusUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.MarketingConsentUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.OrderSubmitUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentCheckSelector
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentChecksUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentMethodsCheck
import com.renmero.mobile.android.feature.checkout.domain.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.feature.checkout.logging.CheckoutLogger
import com.renmero.mobile.android.feature.checkout.model.CheckoutSummaryMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutSummaryStateMapper
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker
import com.renmero.mobile.android.feature.checkout.ui.CheckoutOrderItemsMapper
import com.renmero.mobile.android.feature.checkout.ui.mapper.OrderItemsMatcher
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksModalState
import com.renmero.mobile.android.feature.checkout.ui.summary.PaymentSelectionPresenter
import com.renmero.mobile.android.feature.checkout.ui.summary.PlaceOrderInteractor
import com.renmero.mobile.android.feature.checkout.ui.summary.PlaceOrderRequest
import com.renmero.mobile.android.feature.checkout.ui.summary.SummaryOutcome
import com.renmero.mobile.android.feature.checkout.ui.summary.describePaymentOption
import com.renmero.mobile.android.feature.checkout.ui.summary.logPaymentFlow
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksDetails
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksPayment
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentOptionItem
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUpdateState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.InternalUiItem
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUIVariant
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SelectionState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SummaryEffect
import com.renmero.mobile.android.feature.checkout.ui.summary.model.UnifiedPaymentState
import com.renmero.mobile.android.lib.address.domain.AddressSuggester
import com.renmero.mobile.android.lib.address.mapper.AddressFormMapper
import com.renmero.mobile.android.lib.address.ui.BillingAddressInfo
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketItemMapper
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.checkout.domain.CheckoutStateRepository
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult.Complete as CheckoutOrder
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutSummaryInfo
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance
import com.renmero.mobile.android.lib.checkout.model.CheckoutState
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApiException
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import com.renmero.mobile.android.lib.checkout.ui.Dismissible
import com.renmero.mobile.android.lib.checkout.ui.ErrorResourceProvider
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.checkout.usecase.ClearCheckoutUseCase
import com.renmero.mobile.android.lib.checkout.usecase.RemoveItemUseCase
import com.renmero.mobile.android.lib.checkout.usecase.SyncBasketUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.cow.domain.usecase.CowUseCase
import com.renmero.mobile.android.lib.giftcards.domain.model.ApplyResult
import com.renmero.mobile.android.lib.giftcards.domain.usecase.RefreshGiftCard
import com.renmero.mobile.android.lib.giftcards.domain.usecase.RemoveGiftCard
import com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardMapper
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardUiModel
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyCardUseCase
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyFetchUseCase
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty
import com.renmero.mobile.android.lib.paymentselector.PromoSelectorUtils
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.CheckoutToFormMapper
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowProvider
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData
import com.renmero.mobile.android.lib.rokt.RoktEvent
import com.renmero.mobile.android.lib.rokt.RoktEventHandler
import com.renmero.mobile.android.lib.rokt.RoktPlacementModel
import com.renmero.mobile.android.lib.slot.domain.SlotAddressUpdater
import com.renmero.mobile.android.lib.slot.domain.SlotSelectionSaver
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingEventTracker
import com.renmero.mobile.android.lib.slot.metrics.model.SlotBookingPath
import com.renmero.mobile.android.lib.slot.metrics.model.SlotBookingSource
import com.renmero.mobile.android.lib.slot.ui.SlotEventListener
import com.renmero.mobile.android.lib.slot.ui.mapper.DeliveryInfoMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.InputFieldMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotUiMapper
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.lib.voucher.domain.VoucherListRepository
import com.renmero.mobile.android.lib.voucher.domain.VoucherRemoveRepository
import com.renmero.mobile.android.lib.voucher.model.VoucherDetails
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.BasketItems
import com.renmero.mobile.android.core.common.domain.model.ExternalAddress
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import com.renmero.mobile.core.basket.domain.model.hasExpiredSlot
import dagger.hilt.android.lifecycle.HiltViewModel
import com.renmero.mobile.core.basket.domain.model.hasInvalidSlot
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt builds this ViewModel with every constructor dependency. It also implements
 * NotificationHandler by delegating to notificationsObservable, and overrides several of those
 * members to forward to the same object. Many parameter names do not match their types, so each
 * call site goes by the type's method (for example getTermsAndConditions.clearCheckout,
 * getDeliveryOptions.saveSlotSelection). Only savedStateHandle is not kept as a property; the
 * three values read from it below are taken once, when the ViewModel is created.
 */
@Suppress("LargeClass", "LongParameterList")
@HiltViewModel
class CheckoutSummaryViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    private val analytics: CheckoutSummaryAnalytics,
    private val preferences: AppPreferences,
    private val resources: Resources,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val isEligibleForPharmacyForm: CheckoutToFormMapper,
    private val removeLoyalty: LoyaltyCardUseCase,
    private val removeVoucher: VoucherRemoveRepository,
    private val removeGiftCard: RemoveGiftCard,
    private val reuseGiftCard: RefreshGiftCard,
    private val giftCardMessageMapper: GiftCardMapper,
    private val firebasePerformanceMeter: PerformanceTracer,
    private val getConvertibleLoyalty: LoyaltyFetchUseCase,
    private val orderItemsGroupPresentationMapper: CheckoutOrderItemsMapper,
    private val getProductsForCheckoutSummaryDataItems: SyncBasketUseCase,
    private val deliveryInfoPresentationMapper: DeliveryInfoMapper,
    private val checkoutErrorPresentationMapper: ErrorResourceProvider,
    private val getBillingAddressSectionContent: AddressSuggester,
    private val billingAddressPresentationMapper: AddressFormMapper,
    private val getTermsAndConditions: ClearCheckoutUseCase,
    private val getDeliveryOptions: SlotSelectionSaver,
    private val bookedSlotNotificationsDelegate: SlotEventListener,
    private val login: LoginUseCase,
    private val isVoucherOptedInUseCase: VoucherListRepository,
    private val smallOrderChargeBottomSheetStateMapper: BasketItemMapper,
    private val slotBookingMetricsTracker: SlotBookingEventTracker,
    private val shouldFetchAllocatedPaymentChecks: PaymentChecksUseCase,
    private val ageRestrictionBannerVisibilityProvider: Dismissible,
    private val checkoutSummaryProvider: CheckoutStateRepository,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val getCheckoutSummaryUseCase: CowUseCase,
    private val determineVoucherNotificationState: MarketingConsentUseCase,
    private val observeBasket: ObserveItemsUseCase,
    private val updatePackagingOption: SlotAddressUpdater,
    private val notificationsObservable: NotificationHandler,
    private val chsPlaceOrder: PlaceOrderUseCase,
    private val getCurrentBasket: BasketSnapshotProvider,
    private val getCheckoutSummaryAndEmitRegion: RemoveItemUseCase,
    private val checkoutSummaryInfoMapper: CheckoutSummaryStateMapper,
    private val fulfilmentCardMapper: SlotUiMapper,
    private val deliveryAssetPresentationMapper: InputFieldMapper,
    private val orderDiffUtils: OrderItemsMatcher,
    private val checkoutSummaryMetricsHelper: CheckoutPerformanceTracker,
    private val waitForBasketIdleOrTimeout: CheckoutStatusUseCase,
    private val checkoutSummaryToolbarHandler: CurrentGroupBasketPublisher,
    private val shouldShowRedeemableChecksNotification: PaymentCheckSelector,
    private val paymentChecksPaymentMapper: CheckoutSummaryMapper,
    private val shouldShowRemovedChecksNotification: PaymentMethodsCheck,
    private val removePaymentCheck: CheckoutFetchUseCase2,
    private val addPaymentCheck: OrderSubmitUseCase,
    private val markAlcoholAgeVerified: ActionUseCase,
    private val isAlcoholAgeVerified: FlowUseCase,
    private val checkoutSummaryPaymentDelegate: PaymentSelectionPresenter,
    private val placeOrderDelegate: PlaceOrderInteractor,
    private val getRoktPlacementModel: RoktEventHandler,
    private val productRepository: FlowProvider,
) : ViewModel(),
    SummaryViewModel,
    NotificationHandler by notificationsObservable {
    // Null when the "extraBookedSlot" argument is absent. openBookedSlot then skips its
    // notification call, and the slot tracking calls pass a null delivery method.
    private val bookedSlot = savedStateHandle.get<BookedSlot>("extraBookedSlot")
    // Defaults to false when the "extraMinThresholdChanged" argument is missing. It is only handed
    // to bookedSlotNotificationsDelegate together with the booked slot.
    private val isModifiable: Boolean = savedStateHandle.get<Boolean>("extraMinThresholdChanged") ?: false
    // Chooses which performance trace handlePreviousStep stops, and is passed to
    // trackSummaryRendered once the summary has been populated.
    private val previousNavigationStep: CheckoutSummaryParams.PreviousNavigationStep? =
        savedStateHandle["previousStep"]

    // The screen starts in LoadingState, so the first value collectors of screenState receive is
    // a loading screen.
    private val summaryState = MutableStateFlow(
        CheckoutSummaryScreenState(
            state = CheckoutSummaryState.LoadingState(),
        ),
    )
    // Holds at most one pending navigation event for the screen. Each assignment replaces any
    // event that has not yet been collected. populateSummary clears it to null whenever
    // canPlaceOrder reports true for the new basket.
    private val navigationEvents = MutableStateFlow(EventState<CheckoutSummaryEvent>(null))

    // State of the payment checks modal: visibility, loading and the details it lists.
    // showPaymentChecks replaces it whole; the other handlers copy it and change only visible or
    // loading.
    private val paymentChecksState = MutableStateFlow(PaymentChecksModalState())
    // Tells the screen which SummaryStep to focus. onTermsClicked and onDialogCancelled set TNC,
    // onDeliveryChanged sets TOP, onSnackbarDismissed sets DELIVERY and onErrorShown sets PAYMENT.
    private val focusedSectionState = MutableStateFlow(EventState<SummaryStep>(null))
    // Public holder of an EventState that starts with no event; other code can read and write it
    // directly.
    val eventFlow = MutableStateFlow(EventState<CheckoutSummaryEvent>(null))
    // The PlaceOrderRequest currently in flight, or null. onPlaceOrderResult ignores clicks while
    // it is set. handlePaymentResult needs it to build a result. showNavigationOutcome,
    // handleFailure, onChallengeDismissed and resetPaymentSelection clear it.
    private val fundingActionState = MutableStateFlow(null as PlaceOrderRequest?)

    // Read-only view of the full screen state, including the content block model that survives
    // loading and error states.
    val screenState = summaryState.asStateFlow()
    // Exposes the checkout of a loaded summary and null in any other state. It is shared eagerly,
    // so the value is current even before the UI collects it.
    val checkoutUiState = summaryState
        .map { screen -> (screen.state as? CheckoutSummaryState.SuccessState)?.summaryDataInfo?.checkout }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val paymentChecksModalState = paymentChecksState.asStateFlow()
    // Returns contentBlockState. The property is declared below but is already set up by the time
    // any caller can reach this function.
    fun overlayState(): StateFlow<Boolean> = contentBlockState

    // True exactly while fundingActionState holds a request. For example, onPlaceOrderResult makes
    // it true, and any outcome handler that resets the request makes it false again.
    private val contentBlockState = fundingActionState
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    // Read-only view of navigationEvents that the screen collects for one-shot navigation.
    val stateFlow = navigationEvents.asStateFlow()

    // Every new page view id coming from analytics is tracked as it arrives.
    private val analyticSourceIdState = analytics.eventFlow.map { it.id }
        .filter { it != null }
        .map { requireNotNull(it) }
        .onEach { pageViewId -> trackContentBlockPageView(pageViewId) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The startup order matters. Basket changes start being observed first, then the previous-step
    // trace is stopped, booked slot notifications are raised and any leftover funding request is
    // cleared. Only after that does observeFlowState start the checkout collector and the first
    // load, which shows loading.
    init {
        logSummary("screen opened")
        observeLoyaltyChanges()
        handlePreviousStep()
        openBookedSlot()
        resetPaymentSelection()
        observeFlowState()
        // The delegate's callback writes the content block model onto the screen state rather than
        // the inner state. It therefore lands whether the screen is loading, in error or loaded;
        // the error and loading states built elsewhere carry the model over.
        viewModelScope.launch {
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) {
                summaryState.update { state -> state.copy(contentBlockUiModel = it) }
            }
        }
    }

    // ---- from CheckoutSummaryViewModel.2.kt ----

    private fun logSummary(message: String) {
        // Every log line in this class gets the same "checkout-summary:" prefix through this call,
        // which makes the flow easy to filter.
        Timber.logDebug("checkout-summary: $message")
    }

    private fun log(message: String) = logSummary(message)

    // The pieces read and update the loaded summary through these; they act on SuccessState only
    // and leave loading and error states as they are.
    private fun getCheckoutState(stateFlow: StateFlow<CheckoutSummaryScreenState>): CheckoutSummaryState.SuccessState? =
        stateFlow.value.state as? CheckoutSummaryState.SuccessState

    // The JvmName is needed because this extension compiles to a method that takes a StateFlow,
    // the same JVM signature as the member getCheckoutState(stateFlow). Without a distinct name
    // the two would clash.
    @JvmName("checkoutStateOf")
    private fun StateFlow<CheckoutSummaryScreenState>.getCheckoutState() = getCheckoutState(this)

    // Same lookup as getCheckoutState: the SuccessState, or null while loading or in error.
    private fun StateFlow<CheckoutSummaryScreenState>.successState() = getCheckoutState(this)

    private fun StateFlow<CheckoutSummaryScreenState>.currentSuccessState() = getCheckoutState(this)

    // Renamed for the JVM for the same reason as checkoutStateOf: as an extension it would have
    // the same signature as the member updateCheckoutState(stateFlow, transform).
    @JvmName("updateCheckoutStateOf")
    private fun MutableStateFlow<CheckoutSummaryScreenState>.updateCheckoutState(
        transform: (CheckoutSummaryState.SuccessState) -> CheckoutSummaryState,
    ) = updateCheckoutState(this, transform)

    // Alias of updateCheckoutState; the transform runs only on a SuccessState.
    private fun MutableStateFlow<CheckoutSummaryScreenState>.updateSuccessState(
        transform: (CheckoutSummaryState.SuccessState) -> CheckoutSummaryState,
    ) = updateCheckoutState(this, transform)

    private fun MutableStateFlow<CheckoutSummaryScreenState>.updateSuccess(
        transform: (CheckoutSummaryState.SuccessState) -> CheckoutSummaryState,
    ) = updateCheckoutState(this, transform)

    // Runs block on whatever state the screen holds, loading and error included.
    private fun MutableStateFlow<CheckoutSummaryScreenState>.updateStateUnchecked(
        block: (CheckoutSummaryState) -> CheckoutSummaryState,
    ) = updateState(this, block)

    // Posts the notification right away with a close action that does nothing.
    // onNotificationAction, by contrast, posts from a coroutine.
    private fun showMessage(status: NotificationStatus, text: CharSequence) = addNotification(status, text) {}

    // ---- from CheckoutSummaryViewModel.3.kt ----


    fun showGiftCardNotifications(notifications: List<GiftCardUiModel>, orderId: String) {
        // Each gift card message is posted with its own severity as the notification status. The
        // whole list, even an empty one, is then tracked once against the given order id.
        for (notification in notifications) {
            onNotificationAction(notification.severity, notification.message)
        }
        analytics.trackGiftCardList(orderId, notifications)
    }

    // Maps the place order outcome to a navigation event, if it has one.
    fun onPlaceOrderClicked() {
        logSummary("place order button clicked")
        // Ordering is possible only once the checkout state has loaded; otherwise the click does
        // nothing.
        val successState = summaryState.getCheckoutState() ?: return
        // Validation gets the billing address id (null when billing management is off), the loaded
        // summary, the current payment selection, the save-method choice and the terms state. It
        // returns either an effect or null.
        val result = chsPlaceOrder.validateAndPlaceOrder(
            getBillingAddressId(),
            successState.summaryDataInfo,
            successState.unifiedPaymentState.selection,
            successState.unifiedPaymentState.savePaymentMethod,
            successState.termsAndConditionsState,
        )
        // Logs the simple class name of the effect, or the text "null" when validation returned
        // nothing.
        logSummary("chsPlaceOrder result: " + result?.javaClass?.simpleName)
        // Only a non-null effect is reported to analytics. The null case goes to the generic error
        // branch below.
        result?.let(analytics::trackCheckoutBlock)
        val event: CheckoutSummaryEvent? = when (result) {
            null -> {
                // A null effect only shows the generic error notification; no navigation event is
                // produced.
                showGenericError2()
                null
            }
            is CheckoutEffect.CheckoutRestriction.LegalLimitation -> {
                // For an age restriction the same unified payment flag that the reloading handlers
                // toggle is set to false, before the validation errors are shown.
                if (result.legalChecks.contains(ErrorType.Age)) {
                    summaryState.updateCheckoutState { it.setUnifiedPaymentFlag(false) }
                }
                CheckoutSummaryEvent.ShowValidationErrors(result.legalChecks)
            }
            // A cart restriction opens the unavailable products dialog with the cart flag true and
            // the shipping group built from the loaded summary.
            CheckoutEffect.CheckoutRestriction.Cart -> CheckoutSummaryEvent.ShowUnavailableProductsDialog(true, toShippingGroupDataOrNull(successState.summaryDataInfo))
            // The billing form opens prefilled with the current billing address, or empty when
            // none is loaded.
            CheckoutEffect.CheckoutRestriction.BillingAddress -> CheckoutSummaryEvent.ShowBillingAddressForm(successState.billingAddressInfo?.billingAddress)
            is CheckoutEffect.CheckoutRestriction.Payment -> {
                // Each payment restriction becomes its own error notification, and the screen
                // stays where it is.
                showMessages(result.paymentRestrictions)
                null
            }
            is CheckoutEffect.PlaceOrderError -> {
                // The warning text is picked by error kind. DefaultMethodExpired shows the expired
                // text, MissingInternalPaymentMethod shows the add-method text, and any other
                // PlaceOrderError falls to the no-method-selected text. Every kind ends with
                // PlaceOrderFailed.
                showWarning(
                    when (result) {
                        CheckoutEffect.PlaceOrderError.DefaultMethodExpired -> R.string.checkout_summary_payment_method_expired
                        CheckoutEffect.PlaceOrderError.MissingInternalPaymentMethod -> R.string.checkout_summary_no_payment_methods_add_method_available
                        else -> R.string.checkout_summary_no_payment_method_selected
                    },
                )
                CheckoutSummaryEvent.PlaceOrderFailed
            }
            is CheckoutEffect.PlaceOrder -> {
                // With the challenge dialog enabled and no extended terms to accept, the order is
                // placed here without navigating.
                if (isPaymentChallengeDialogEnabled() && result.extendedTermsAndConditions == null) {
                    // onPlaceOrderResult builds the request itself and ignores the call if an
                    // order is already in flight.
                    onPlaceOrderResult(result)
                    null
                } else {
                    // Hands the screen everything it needs to either show the extended terms
                    // dialog or continue placing the order.
                    CheckoutSummaryEvent.PlacingOrderOrShowTaCDialog(
                        result.method,
                        result.extendedTermsAndConditions,
                        result.checkoutGroupName,
                        result.checkoutGroupType,
                        result.billingAddressId,
                    )
                }
            }
        }
        // A null event means the outcome was handled in place, as with a generic error or an
        // in-place order, so the previous navigation event is left untouched.
        if (event != null) {
            navigationEvents.value = EventState(event)
        }
    }

    // The message text comes from the error mapper, and the notification is posted from a
    // coroutine through onNotificationAction.
    fun showErrorNotification(error: Throwable, status: NotificationStatus) {
        logSummary("error notification shown")
        onNotificationAction(status, checkoutErrorPresentationMapper.getMessageText(error))
    }

    // Acts only on a loaded summary, setting the same flag that
    // handleCheckoutSummaryReloadingStarted sets.
    fun onLoadingStarted() {
        summaryState.updateCheckoutState { it.setUnifiedPaymentFlag(true) }
    }

    // Runs for every emission of the observed checkout. A later emission starts another parallel
    // load, whose populateSummary replaces the state again.
    internal fun onCheckoutDataReceived(checkoutSummaryInfo: CheckoutSummaryInfo) {
        logSummary("initial checkout data received")
        val basket = checkoutSummaryInfo.checkoutSummaryData
        // Loads the sections in parallel; a billing address failure shows an error state and stops.
        viewModelScope.launch {
            // All five loads start at once as children of this launch. Returning early below does
            // not cancel them: the launch waits for them to finish, but their results are dropped.
            val checkoutDeferred = async { loadCheckout() }
            val billingAddressDeferred = async { fetchBillingAddressInfo(basket) }
            val deliveryOptionsDeferred = async { fetchDeliveryOptions(basket) }
            val orderItemsDeferred = async { getOrderItems(basket) }
            // getRoktPayPlusOffer returns Any?, so a non-null value of another type would throw
            // ClassCastException at this cast.
            val roktPlacementDeferred = async { getRoktPayPlusOffer() as RoktPlacementModel? }

            // The payment state is checked before the terms. Each handler has already switched the
            // screen to ExceptionState and tracked the failure, so returning null here only stops
            // the load.
            val summaryModel = handleInitialPaymentResult(checkoutSummaryPaymentDelegate.getInitialPaymentState(checkoutSummaryInfo)) ?: return@launch
            val terms = handleTermsResult(checkoutDeferred.await()) ?: return@launch

            // Success(null) here means billing management is off, not that the fetch failed.
            val billingAddressResult = billingAddressDeferred.await()
            // Only a failure is handled here. The error is logged, the screen shows an exception
            // state that keeps the content block, and the failure is tracked before the load
            // stops.
            if (billingAddressResult is Result.Failure<*>) {
                val error = billingAddressResult.error
                CheckoutLogger.logCheckoutError(Timber, "billing address fetch failed", error as Throwable, false)
                summaryState.updateStateUnchecked {
                    CheckoutSummaryState.ErrorState.ExceptionState(checkoutErrorPresentationMapper.getTitleRes(error as Throwable), it.contentBlockUiModel)
                }
                checkoutSummaryMetricsHelper.trackSummaryFailure("Failed to fetch billing address", error as Throwable)
                return@launch
            }
            // Null either when the feature is off or when no address info came back;
            // populateSummary accepts both.
            val billingAddress = billingAddressResult.valueOrNull()
            val deliveryOptions = deliveryOptionsDeferred.await()
            val basketSummary = checkoutSummaryInfo.toggleablePromotions
            val orderItems = orderItemsDeferred.await()
            val roktPlacement = roktPlacementDeferred.await()

            // Builds and stores the SuccessState, then runs tracking, the payment checks check and
            // the initial payment selection.
            populateSummary(
                basket,
                summaryModel,
                terms,
                billingAddress,
                deliveryOptions,
                basketSummary,
                orderItems,
                roktPlacement,
            )
            // Reported only after populateSummary, so a render is tracked only once the loaded
            // state is on screen.
            checkoutSummaryMetricsHelper.trackSummaryRendered(previousNavigationStep)
            // The basket follow-ups run in a fixed order. checkSlotValidity and checkPharmacyForm
            // can each set navigationEvents, which holds one value, so a later event replaces an
            // earlier one the screen has not yet collected.
            handleBasket(basket)
            handleSlot()
        }
    }

    // ---- from CheckoutSummaryViewModel.4.kt ----
    fun showGenericErrorNotification(error: Throwable) {
        logSummary("error notification shown")
        showMessage(NotificationStatus.ERROR, checkoutErrorPresentationMapper.getMessageText(error))
    }

    fun onPaymentCheckButtonClicked() {
        logSummary("payment check button clicked")
        showPaymentChecks()
    }

    // Returns the loaded summary's paymentChecksEnabled flag, and false while loading or in error.
    override fun canProceed(): Boolean {
        val state = summaryState.successState()
        if (state != null) {
            return state.summaryDataInfo.discountCardState.paymentChecks.paymentChecksEnabled
        }
        return false
    }

    // A CheckoutApiException exits checkout without logging or an error screen. Any other error is
    // logged and shows an exception state with the content block kept. Both cases are tracked as a
    // summary failure.
    fun onSummaryLoadFailed(error: Throwable) {
        logSummary("checkout loading error handled")
        if (error is CheckoutApiException) {
            navigationEvents.value = EventState(CheckoutSummaryEvent.ExitCheckout)
        } else {
            CheckoutLogger.logCheckoutError(Timber, "checkout summary load failed", error, false)
            summaryState.updateStateUnchecked { CheckoutSummaryState.ErrorState.ExceptionState(checkoutErrorPresentationMapper.getTitleRes(error), it.contentBlockUiModel) }
        }
        checkoutSummaryMetricsHelper.trackSummaryFailure("Failed to fetch checkout summary", error)
    }

    fun showInvalidSlotDialog(shippingGroupData: ShippingGroupData?) {
        logSummary("invalid slot dialog shown")
        navigationEvents.value = EventState(CheckoutSummaryEvent.ShowInvalidSlotDialog(shippingGroupData))
    }

    // Replaces the widget event without analytics; reportSummaryCollapsed does the same and also
    // tracks.
    fun onPaymentDetailsCollapsed() {
        summaryWidgetExpanded.value = Event(false)
    }

    fun onPaymentDetailsExpanded() {
        summaryWidgetExpanded.value = Event(true)
    }

    // The order id falls back to an empty string when nothing is loaded. The card is marked as
    // removing before the request. On failure handleFundingError resets the flag and shows the
    // error; on success nothing is done here.
    fun onRemoveGiftCardClicked(fundingInstrumentId: String) {
        analytics.trackGiftCardClear(summaryState.orderId().orEmpty())
        changeFundingInstrumentRemovingState(fundingInstrumentId, true)
        viewModelScope.launch {
            val result = removeGiftCard.removeGiftCard(analytics.currentPageViewId, fundingInstrumentId)
            if (result is Result.Failure<*>) {
                handleFundingError((result.error as Throwable), fundingInstrumentId)
            }
        }
    }

    fun onAgeVerificationCancelled() {
        logSummary("age verification cancelled")
        navigationEvents.value = EventState(CheckoutSummaryEvent.AgeVerificationCancelled)
    }

    // The text comes from ResourceIds.checkoutInfo; setTermsAccepted shows it after the success
    // notification when consent is unavailable.
    fun showCheckoutInfo() {
        showMessage(NotificationStatus.INFO, resources.getString(ResourceIds.checkoutInfo))
    }

    fun showWarning(messageResId: Int) {
        showMessage(NotificationStatus.WARNING, resources.getString(messageResId))
    }

    // Returns the redeemed gift cards, or an empty list while loading, in error or without a gift
    // card section.
    fun giftCardItems(): List<*> {
        val items = summaryState.successState()?.summaryDataInfo?.giftCardsSectionUiModel?.redeemedGiftCards
        return items ?: emptyList<Any>()
    }

    // The request is cleared first so the overlay flag drops before the confirmation event is
    // sent.
    fun showNavigationOutcome(outcome: SummaryOutcome.Completed) {
        fundingActionState.value = null
        navigationEvents.value = EventState(CheckoutSummaryEvent.NavigateToOrderConfirmation(outcome.result, outcome.checkoutGroupName))
    }

    // When resolveBillingFlag reports a change, an info message is shown and the summary reloads
    // without the loading screen. Otherwise nothing happens.
    fun checkPaymentChecksChanged(
        paymentChecksState: PaymentChecksState,
        paymentChecksPayment: PaymentChecksPayment,
    ) {
        if (shouldShowRedeemableChecksNotification.resolveBillingFlag(paymentChecksState, paymentChecksPayment)) {
            showMessage(NotificationStatus.INFO, resources.getString(ResourceIds.paymentChecksUpdated))
            reloadSummary()
        }
    }

    // Acts only on a loaded summary; the selection is not submitted from here.
    fun onFinancingPlanOptionSelected(optionId: String) {
        logPaymentFlow("financing plan option selected $optionId")
        summaryState.updateSuccessState { it.selectPaymentMethod(optionId) }
    }

    // Forwards explicitly to notificationsObservable, which the class delegation would also reach.
    override fun addNotification(status: NotificationStatus, text: CharSequence, closeAction: () -> Unit) {
        notificationsObservable.addNotification(status, text, closeAction)
    }

    // Called for every non-null page view id as it arrives in analyticSourceIdState.
    fun trackContentBlockPageView(pageViewId: UUID) {
        contentBlockViewModelDelegate.markViewed(pageViewId)
    }

    fun showErrorMessage(message: String) {
        showMessage(NotificationStatus.ERROR, message)
    }

    fun onGiftCardsSectionImpression() {
        analytics.trackGiftCard(summaryState.orderId().orEmpty())
    }

    // A null result from convert means no pharmacy form applies, and no event is sent.
    fun checkPharmacyForm(basket: CheckoutSummaryData) {
        val form = isEligibleForPharmacyForm.convert(basket)
        if (form != null) {
            navigationEvents.value = EventState(CheckoutSummaryEvent.ShowPharmacyForm(form))
        }
    }

    // The modal is closed and the check added locally before the reload, which passes this check
    // id with isModifyingPaymentCheck true.
    fun onPaymentCheckSelected(check: PaymentCheck) {
        closePaymentChecks()
        setSelectedPaymentCheck(check)
        loadPaymentChecks(check.id, true)
    }

    fun onExpandOrderItemsClicked(expanded: Boolean) {
        analytics.trackOrderState(expanded)
    }

    // The cast only checks that checkoutRestrictions is a List; element types are not checked. An
    // invalid slot takes priority and returns after its dialog, so an expired slot leads to slot
    // booking only when no slot is invalid.
    fun checkSlotValidity(basket: CheckoutSummaryData) {
        @Suppress("UNCHECKED_CAST")
        val groups = basket.checkout.checkoutRestrictions as List<ExternalAddress>
        if (groups.hasInvalidSlot()) {
            showInvalidSlotDialog(toShippingGroupData(basket))
            return
        }
        if (groups.hasExpiredSlot()) {
            navigateToSlotBooking(basket)
        }
    }

    // Mirror of onPaymentCheckSelected: the check is removed locally, then the reload sends no
    // check id with isModifyingPaymentCheck true.
    fun onPaymentCheckDeselected(check: PaymentCheck) {
        summaryState.updateSuccessState { it.removeCheckoutItem(check) }
        loadPaymentChecks(null, true)
    }

    fun setSelectedPaymentCheck(check: PaymentCheck) {
        summaryState.updateSuccessState { it.addCheckoutItem(check) }
    }

    override fun observeNotifications() = notificationsObservable.observeNotifications()

    /**
     * The loading flag is set before the call and cleared on both success and failure. On success,
     * the add-voucher sheet opens, with its consents for a user who has not opted in.
     */
    fun loadVoucherAvailability(): Job = viewModelScope.launch {
        summaryState.updateSuccess { it.withVouchersLoading(true) }
        @Suppress("UNCHECKED_CAST")
        val result = isVoucherOptedInUseCase.fetchVouchers() as Result<Boolean, Throwable>
        if (result is Result.Success) {
            val hasVouchers = result.data
            summaryState.updateSuccess { it.withVoucherSheet(!hasVouchers).withVouchersLoading(false) }
        }
        if (result is Result.Failure<*>) {
            summaryState.updateSuccess { it.withVouchersLoading(false) }
            showMessage(NotificationStatus.ERROR, resources.getString(ResourceIds.voucherLoadError))
        }
    }

    /**
     * The funding action and the reloading flag are cleared before dispatching, for every failure
     * kind.
     */
    fun handleFailure(failure: SummaryOutcome.Failure) {
        // Every failure lands here after its request has ended, so the overlay and reloading flag
        // are reset whatever the failure kind.
        fundingActionState.value = null
        handleCheckoutSummaryReloadingFinished()
        when (failure) {
            is SummaryOutcome.Failure.Generic -> showMessage(NotificationStatus.ERROR, failure.message)
            // Both restriction failures use the same dialog. The flag is true for a cart
            // restriction and false for a checkout restriction.
            SummaryOutcome.Failure.CartRestrictions -> showUnavailableProducts(true)
            SummaryOutcome.Failure.CheckoutRestrictions -> showUnavailableProducts(false)
            // A slot that cannot be delivered shows the invalid slot dialog through onRefresh,
            // using the shipping group of the loaded summary.
            SummaryOutcome.Failure.SlotNotDeliverable -> onRefresh()
            is SummaryOutcome.Failure.MinimumSpendNotReached ->
                navigationEvents.value = EventState(CheckoutSummaryEvent.MinimumSpendNotReached(failure.checkoutGroupType))
            // A gift card validation failure only ends the place order flow, with no message of
            // its own.
            SummaryOutcome.Failure.GiftCardValidation -> navigationEvents.value = EventState(CheckoutSummaryEvent.PlaceOrderFailed)
        }
    }

    // Acts only on a loaded summary, marking the gift card through setGiftCardSelected.
    fun setFundingInstrumentApplying(fundingInstrumentId: String, currentlyApplying: Boolean) {
        summaryState.updateSuccessState { it.setGiftCardSelected(fundingInstrumentId, currentlyApplying) }
    }

    // Does nothing when the delivery price is unchanged; otherwise it posts an info notification
    // from a coroutine.
    fun onDeliveryPriceChecked(deliveryPriceChanged: Boolean) {
        if (!deliveryPriceChanged) {
            return
        }
        viewModelScope.launch {
            notificationsObservable.addNotification(NotificationStatus.INFO, resources.getString(ResourceIds.deliveryPriceChanged))
        }
    }

    // Tracks the order reference and cart id, then opens the promotion selector on the loaded
    // summary. onGroupUpdated hides it again.
    fun onPromoSelected(analyticsData: AnalyticsData.StandardAnalyticsData) {
        val orderReference = analyticsData.orderReference
        val cartId = analyticsData.cartId
        analytics.trackPromoSelection(orderReference, cartId)
        summaryState.updateSuccessState { it.showPromotionSelector() }
    }

    // Returns the launched Job. With the order items flag off it ends at once. A failed product
    // sync is dropped and the current order items stay as they are.
    fun loadOrderItems(
        groupName: String,
        itemsPerGroups: List<CheckoutSummaryData.ItemsPerGroup>,
        items: List<CheckoutSummaryData.Item>,
    ): Job = viewModelScope.launch {
        if (!isFeatureEnabled.isEnabled(FeatureFlag.ORDER_ITEMS)) {
            return@launch
        }
        val result = getProductsForCheckoutSummaryDataItems.syncBasket(items)
        if (result is Result.Success) {
            updateOrderItems(orderItemsGroupPresentationMapper.mapToOrderItems(groupName, itemsPerGroups, result.data))
        }
    }

    fun showCheckoutSuccess() {
        showMessage(NotificationStatus.SUCCESS, resources.getString(ResourceIds.checkoutSuccess))
    }

    // Each restriction is cast to String, so a non-String element throws ClassCastException.
    override fun showMessages(restrictions: List<*>) {
        for (restriction in restrictions) {
            showMessage(NotificationStatus.ERROR, restriction as String)
        }
    }

    // The trace name must match the one started when checkout was opened from slot booking.
    fun stopSlotBookingTrace() {
        firebasePerformanceMeter.stopTrace("goToCheckoutFromSlotBookingPerformance")
    }

    // With no loaded order id, a warning is shown whose text the mapper derives from a plain
    // Exception, and no navigation happens.
    fun onLoyaltyRedeemRequested() {
        logSummary("loyalty redeem requested")
        val orderId = summaryState.orderId()
        if (orderId != null) {
            navigationEvents.value = EventState(CheckoutSummaryEvent.RedeemLoyalty(orderId))
            return
        }
        showErrorNotification(Exception(), NotificationStatus.WARNING)
    }

    // Marks the payment check as being removed, or not, on the loaded summary.
    fun setPaymentCheckRemoving(removing: Boolean, paymentCheckId: String) {
        summaryState.updateSuccessState { it.selectOrderItem(removing, paymentCheckId) }
    }

    // The trace name must match the one started when checkout was opened from the basket.
    fun stopBasketTrace() {
        firebasePerformanceMeter.stopTrace("goToCheckoutFromBasketPerformance")
    }

    // ---- from CheckoutSummaryViewModel.5.kt ----


    fun redeemPaymentCheck(paymentCheckId: String?) {
        // A null id returns before logging, so nothing changes and the modal is not marked as
        // loading.
        paymentCheckId ?: return

        logSummary("payment check redeem requested")
        // Only the modal's loading flag changes; it stays open while the request runs.
        paymentChecksState.value = paymentChecksState.value.copy(loading = true)

        viewModelScope.launch {
            val result = addPaymentCheck.submitOrder(
                analytics.currentPageViewId,
                paymentCheckId,
            )
            // On failure the loading flag is cleared and the summary reloads without the loading
            // screen; the modal stays visible.
            if (result is Result.Failure<*>) {
                paymentChecksState.value = paymentChecksState.value.copy(loading = false)
                onRetryClicked()
            }
            // On success the modal closes. If any check came back rejected, only an error message
            // is shown with no reload. Otherwise the summary reloads and a success message is
            // shown.
            if (result is Result.Success<*>) {
                val checkout = result.data as CheckoutSummaryData
                paymentChecksState.value = paymentChecksState.value.copy(visible = false, loading = false)
                if (checkout.simplifiedPaymentChecks.rejected.isNotEmpty()) {
                    showErrorMessage(resources.getString(ResourceIds.paymentChecksNotRedeemedMessage))

                } else {
                    reloadSummary()
                    onNotificationAction(
                        NotificationStatus.SUCCESS,
                        resources.getString(ResourceIds.paymentChecksAppliedMessage),
                    )
                }
            }
        }
    }

    // With the rearchitecture flag on, the selection goes straight to redeemPaymentCheck, and a
    // null check does nothing there.
    override fun onOrderUpdated(selectedPaymentCheck: PaymentCheck?) {
        if (isFeatureEnabled.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE)) {
            val paymentCheckId = selectedPaymentCheck?.id
            redeemPaymentCheck(paymentCheckId)
            return
        }

        // In the legacy path the modal is hidden first, whatever happens next.
        paymentChecksState.value = paymentChecksState.value.copy(visible = false)

        if (selectedPaymentCheck == null) {
            // Without a selection, the payment check from the checkout payment details is used
            summaryState.successState()?.summaryDataInfo?.discountCardState?.paymentChecks?.paymentChecks?.checksUsedInOrder?.redeemed?.firstOrNull()?.let { defaultPaymentCheck ->
                onRemovePaymentCheck(defaultPaymentCheck)
                return
            }
        } else {
            // A selected check is applied locally and confirmed only when the modal details list
            // at least one redeemable check. With none, or no details, nothing else happens.
            paymentChecksState.value.details?.userOwnedChecks?.redeemable?.let { paymentChecks ->
                if (paymentChecks.isNotEmpty()) {
                    setSelectedPaymentCheck(selectedPaymentCheck)
                    onNotificationAction(
                        NotificationStatus.SUCCESS,
                        resources.getString(ResourceIds.paymentChecksAppliedMessage),
                    )
                }
            }
        }
    }


    // Removes the applied loyalty. The payment selector flag is set true before the request. On
    // failure it is reset by onLoyaltyRemoveError, which shows the generic error rather than the
    // mapped one.
    override fun onTermsOpened() {
        logSummary("loyalty remove button clicked")
        viewModelScope.launch {
            summaryState.updateSuccessState { it.setPaymentSelectorSelected(true) }

            // Captured before the request, so the amount reported after removal is the one that
            // was applied.
            val currentLoyalty = summaryState.getLoyaltyAmount()
            checkoutSummaryMetricsHelper.trackLoyaltyRemove()
            // A null page view id is passed through to the use case as it is.
            val result = removeLoyalty.fetchForId(analytics.currentPageViewId)
            if (result is Result.Success<*>) {
                handleLoyaltyRemoved(
                    currentLoyalty,
                    (result.data as CheckoutSummaryData).orderId,
                )
            }
            if (result is Result.Failure<*>) {
                onLoyaltyRemoveError(result.error as Throwable)
            }
        }
    }

    // Sends the update and ignores the result. The allocated-checks flag is computed from the same
    // id and modifying value.
    fun updatePaymentCheck(paymentCheckId: String, isModifyingPaymentCheck: Boolean) {
        viewModelScope.launch {
            getCheckoutSummaryAndEmitRegion.removeItem(
                analytics.currentPageViewId,
                paymentCheckId,
                shouldFetchAllocatedPaymentChecks.isFeatureEnabled(
                    paymentCheckId,
                    isModifyingPaymentCheck,
                ),
            )
        }
    }

    // Shows the mapped error, then clears the removing flag for that funding instrument.
    fun handleFundingError(error: Throwable, fundingInstrumentId: String) {
        showGenericErrorNotification(error)
        changeFundingInstrumentRemovingState(fundingInstrumentId, false)
    }

    // Tracking needs a non-null selection, and the reloading flag it reports comes from the loaded
    // summary's isUnifiedPaymentEnabled.
    fun onPaymentSelectionChanged(
        paymentSelection: PaymentSelection?,
        paymentSelectionState: SelectionState,
        isTriggeredFromUserInteraction: Boolean,
    ) {
        paymentSelection?.let { selection ->
            checkoutSummaryPaymentDelegate.trackSelection(
                selection = selection,
                isUserInitiated = isTriggeredFromUserInteraction,
                checkoutSummaryId = summaryState.getPrimaryPaymentCheckId(),
                isReloadingModel = summaryState.successState()?.isUnifiedPaymentEnabled == true,
                selectionState = paymentSelectionState,
            )
        }
        // The delegate decides what happens. FailedState reloads the summary without the loading
        // screen, SkipState does nothing, and UpdateState submits the selection.
        val state = checkoutSummaryPaymentDelegate.resolvePaymentSelection(
            paymentSelection,
            paymentSelectionState,
        )
        when (state) {
            PaymentUpdateState.FailedState -> onRetryClicked()
            PaymentUpdateState.SkipState -> Unit
            is PaymentUpdateState.UpdateState -> {
                viewModelScope.launch {
                    // The reloading flag is set before the submit and cleared only on success. On
                    // failure the error state replaces the whole screen state, flag included.
                    handleCheckoutSummaryReloadingStarted()
                    // paymentReference is the first redeemed payment check id, or an empty string.
                    // A missing page view id is replaced with a fresh random UUID for this call
                    // only.
                    val result = checkoutSummaryPaymentDelegate.submitPaymentSelection(
                        state,
                        paymentSelection,
                        isTriggeredFromUserInteraction,
                        paymentReference,
                        analytics.currentPageViewId ?: UUID.randomUUID(),
                    )
                    if (result is Result.Success<*>) {
                        handleCheckoutSummaryReloadingFinished()
                    }
                    if (result is Result.Failure<*>) {
                        onPaymentSelectionUpdateFailed(result.error as Throwable)
                    }
                }
            }
        }
    }

    // Posted as INFO from a coroutine, like every onNotificationAction call.
    override fun onMessageShown(message: String) {
        onNotificationAction(
            NotificationStatus.INFO,
            message,
        )
    }

    /**
     * With the flag off, this returns null without sending any event to getRoktPlacementModel.
     */
    suspend fun getRoktPayPlusOffer(): Any? = if (isFeatureEnabled.isEnabled(FeatureFlag.ROKT_PAY_PLUS)) {
        // The event is only sent when ROKT_PAY_PLUS is on; onCheckoutDataReceived runs this in
        // parallel with the other section loads.
        getRoktPlacementModel.handleEvent(RoktEvent.OrderSummary)
    } else {
        null
    }

    // Same removal as onTermsOpened, but on failure onLoyaltyRemoveFailed shows the mapped error
    // as a warning instead of the generic error.
    fun removeLoyaltyAsync() = viewModelScope.launch {
        logSummary("loyalty remove requested")

        setLoyaltyRemoving(true)
        val currentLoyalty = summaryState.getLoyaltyAmount()
        checkoutSummaryMetricsHelper.trackLoyaltyRemove()
        val result = removeLoyalty.fetchForId(analytics.currentPageViewId)
        if (result is Result.Success<*>) {
            handleLoyaltyRemovedSa(currentLoyalty, (result.data as CheckoutSummaryData).orderId)
        }
        if (result is Result.Failure<*>) {
            onLoyaltyRemoveFailed(result.error as Throwable)
        }
    }


    // A lateinit property: it must be assigned before getPaymentState reads it, or Kotlin throws
    // UninitializedPropertyAccessException.
    private lateinit var paymentStateFlow: StateFlow<Any?>

    override fun getPaymentState(): StateFlow<Any?> = paymentStateFlow

    // The loaded summary of the given flow, or null in any other state.
    fun resolveSummaryDataInfo(flow: StateFlow<CheckoutSummaryScreenState>) =
        getCheckoutState(flow)?.summaryDataInfo


    // addressId.toString() on a missing address yields the text "null" rather than null. The other
    // three values are passed as null when they are absent.
    override fun onPaymentSelected() {
        val checkoutSummary = summaryState.successState()?.summaryDataInfo?.checkout
        val summaryDataInfo = resolveSummaryDataInfo(summaryState)

        analytics.trackMappedEvent(
            checkoutSummary?.fulfillment?.addressId.toString(),
            checkoutSummary?.delivery?.carrierInfo?.name,
            checkoutSummary?.fulfillment?.externalAddress?.externalCollectionPointId,
            summaryDataInfo?.deliveryOptionsModal?.title,
        )
    }

    // ---- from CheckoutSummaryViewModel.6.kt ----

    fun onLoyaltyRemoveFailed(error: Throwable) {
        // Tracks the failure, shows the mapped error as a warning, then clears the loyalty
        // removing flag.
        checkoutSummaryMetricsHelper.trackLoyaltyFailure("Failed to remove loyalty", error)
        showErrorNotification(error, NotificationStatus.WARNING)
        setLoyaltyRemoving(false)
    }

    // Uses setGiftCardItemSelected, unlike setFundingInstrumentApplying, which uses
    // setGiftCardSelected.
    fun changeFundingInstrumentRemovingState(fundingInstrumentId: String, currentlyRemoving: Boolean) {
        updateCheckoutState(summaryState) {
            it.setGiftCardItemSelected(fundingInstrumentId, currentlyRemoving)
        }
    }

    // The card is marked as applying before the request. On failure the flag is reset. On success
    // onGiftCardResult reloads the summary with the loading screen rather than resetting the flag
    // here.
    fun onUseGiftCardRemainingBalanceClicked(fundingInstrumentId: String) {
        setFundingInstrumentApplying(fundingInstrumentId, true)
        viewModelScope.launch {
            val result = reuseGiftCard.refreshGiftCard(analytics.currentPageViewId, fundingInstrumentId)
            if (result is Result.Success<*>) {
                onGiftCardResult(result.value as ApplyResult)
            }
            if (result is Result.Failure<*>) {
                onFundingInstrumentApplyFailed(result.error as Throwable, fundingInstrumentId)
            }
        }
    }

    // With billing management off, the suggester is never called and Success(null) is returned. A
    // success pairs the mapped invoice text with the raw address, and a failure is passed through
    // unchanged.
    suspend fun fetchBillingAddressInfo(basket: CheckoutSummaryData): Result<BillingAddressInfo?, Throwable> {
        if (!isFeatureEnabled.isEnabled(FeatureFlag.BILLING_MANAGEMENT)) {
            return Result.Success(null)
        }
        return when (val result = getBillingAddressSectionContent.fetchSuggestions(basket.isOrderEdit, basket.orderId)) {
            is Result.Success -> {
                val billingAddress = result.value
                Result.Success(BillingAddressInfo(billingAddressPresentationMapper.toInvoice(billingAddress), billingAddress))
            }
            is Result.Failure -> result
        }
    }

    // Tracks the failure, resets the payment selector flag and shows the generic error, not the
    // mapped one.
    fun onLoyaltyRemoveError(error: Throwable) {
        checkoutSummaryMetricsHelper.trackLoyaltyFailure("Failed to remove loyalty", error)
        updateCheckoutState(summaryState) { it.setPaymentSelectorSelected(false) }
        showErrorMessage()
    }

    // Stores the removing state through setPaymentSelectorSelected, the same flag onTermsOpened
    // sets directly.
    fun setLoyaltyRemoving(currentlyRemoving: Boolean) {
        updateCheckoutState(summaryState) { it.setPaymentSelectorSelected(currentlyRemoving) }
    }

    // An Empty consent result shows the success notification. Unavailable adds the checkout info
    // after it. Any other result shows nothing, and the voucher modal is hidden in every case.
    override fun setTermsAccepted(voucherAdded: Boolean, consentsChecked: Boolean) {
        when (determineVoucherNotificationState.resolveMarketingConsent(voucherAdded, consentsChecked)) {
            CheckoutState.Empty.INSTANCE -> showSuccessNotification()
            CheckoutState.Unavailable.INSTANCE -> {
                showSuccessNotification()
                showCheckoutInfo()
            }
            else -> Unit
        }

        updateCheckoutState(summaryState) { it.hideVoucherModal() }
    }

    // Null when billing management is off or no billing address is loaded; onPlaceOrderClicked
    // passes it to validation.
    fun getBillingAddressId(): String? {
        if (isFeatureEnabled.isEnabled(FeatureFlag.BILLING_MANAGEMENT)) {
            return getCheckoutState(summaryState)?.billingAddressInfo?.billingAddress?.id
        }
        return null
    }

    // The payment selector flag is cleared before the tracking and success notification run.
    fun onLoyaltyRemoveSuccess(removedLoyaltyAmount: LoyaltyAmount, orderId: String) {
        updateCheckoutState(summaryState) { it.setPaymentSelectorSelected(false) }
        onLoyaltyRemoved(removedLoyaltyAmount, orderId)
    }

    fun updatePaymentCheckState(check: PaymentCheck) {
        updateCheckoutState(summaryState) { it.addCheckoutItem(check) }
    }

    // The modal comes from the checkout data and is passed to the screen unchanged.
    fun showTotalMayChangeModal(totalMayChangeModal: CheckoutSummaryData.Modal) {
        logSummary("total may change dialog shown")
        navigationEvents.value = EventState(CheckoutSummaryEvent.ShowTotalMayChange(totalMayChangeModal))
    }

    // Choosing the selection already in state returns at once, so no duplicate submit is sent. A
    // new selection is stored first, then submitted as user-initiated.
    override fun onPaymentMethodSelected(selection: PaymentSelection) {
        logPaymentFlow("payment selection changed: " + describePaymentOption(selection))
        val paymentState = getCheckoutState(summaryState)?.unifiedPaymentState
        if (paymentState?.selection == selection) {
            return
        }
        logPaymentFlow("apply selection")
        updateCheckoutState(summaryState) { it.withUnifiedPaymentState(selection) }
        onPaymentSelectionChanged(selection, SelectionState.Select, true)
    }

    // Reports a loyalty outcome with a null message and error, then tracks the removed amount and
    // shows the removed notification.
    fun onLoyaltyRemoved(loyaltyRemoved: LoyaltyAmount, orderId: String) {
        checkoutSummaryMetricsHelper.trackLoyaltyFailure(null, null)
        trackLoyaltyRemoved(loyaltyRemoved, orderId)
        addNotification(NotificationStatus.SUCCESS, resources.getString(R.string.loyalty_removed))
    }

    // Marks one voucher as removing, or not, on the loaded summary.
    fun setVoucherRemoving(voucherId: String, currentlyRemoving: Boolean) {
        updateCheckoutState(summaryState) { it.setVoucherSelected(voucherId, currentlyRemoving) }
    }

    // Reloads with the loading screen, unlike onRetryClicked, which reloads in place.
    override fun onRetry() {
        loadSummary(true)
    }

    // Returns the ids of the redeemed payment checks, read from the unified payment state when the
    // rearchitecture flag is on and from the discount card state otherwise. Both give an empty
    // list when nothing is loaded.
    override fun getShippingGroups(): List<String> {
        if (isFeatureEnabled.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE)) {
            return getCheckoutState(summaryState)?.unifiedPaymentState?.paymentChecksPayment?.redeemedUI
                ?.map { it.paymentCheck.id }
                ?: emptyList()
        }
        return getCheckoutState(summaryState)?.summaryDataInfo?.discountCardState?.paymentChecks?.paymentChecks?.checksUsedInOrder?.redeemed?.map { it.id } ?: emptyList()
    }

    suspend fun fetchDeliveryOptions(basket: CheckoutSummaryData): DeliveryOptions? {
        // Without a delivery destination there is nothing to look up, so the use case is never
        // called.
        val destinationId = basket.deliveryDestinationId ?: return null
        // A failed delivery options call becomes null through getOrNull, so the summary still
        // loads without options.
        @Suppress("UNCHECKED_CAST")
        return (getDeliveryOptions.saveSlotSelection(basket.orderId, basket.region.regionId, destinationId) as Result<DeliveryOptions, Throwable>).getOrNull()
    }

    // Shows the mapped error as a warning, then clears that voucher's removing flag.
    fun onVoucherRemoveFailed(error: Throwable, voucherId: String) {
        showErrorNotification(error, NotificationStatus.WARNING)
        setVoucherRemoving(voucherId, false)
    }

    // Replaces the screen's state unconditionally.
    fun updateState(
        stateFlow: MutableStateFlow<CheckoutSummaryScreenState>,
        block: (CheckoutSummaryState) -> CheckoutSummaryState,
    ) {
        stateFlow.update { it.copy(state = block(it.state)) }
    }

    // Focuses the terms section; onDialogCancelled also routes here.
    fun onTermsClicked() {
        focusedSectionState.value = EventState(SummaryStep.TNC)
    }

    // Shows the generic error text; used where no specific error text is mapped.
    fun showErrorMessage() {
        addNotification(NotificationStatus.ERROR, resources.getString(R.string.generic_error))
    }

    // Clears the same unified payment flag that onLoadingStarted sets.
    fun onReloadRequired() {
        updateCheckoutState(summaryState) { it.setUnifiedPaymentFlag(false) }
    }

    // Acts only on a loaded summary; loadOrderItems uses it to fill order items after the first
    // render.
    fun updateOrderItems(orderItemsUiModel: OrderItemsUiModel) {
        updateCheckoutState(summaryState) { it.withOrderItems(orderItemsUiModel) }
    }

    fun trackScreenView() {
        analytics.trackPageView()
    }

    // The check is marked as removing before the request. Both outcomes reset the flag before the
    // message is shown. With no page view id the request is not sent.
    fun onRemovePaymentCheck(paymentCheck: PaymentCheck) {
        logSummary("payment check remove requested")
        setPaymentCheckRemoving(true, paymentCheck.id)
        viewModelScope.launch {
            val result = removePaymentCheck.fetchByUuid(analytics.currentPageViewId ?: return@launch)
            if (result is Result.Failure<*>) {
                setPaymentCheckRemoving(false, paymentCheck.id)
                showErrorMessage()
            }
            if (result is Result.Success<*>) {
                setPaymentCheckRemoving(false, paymentCheck.id)
                addNotification(NotificationStatus.SUCCESS, resources.getString(R.string.payment_check_removed))
            }
        }
    }

    // Despite the name, returns the loaded summary's orderId, or null otherwise.
    fun resolvePaymentCheckId(stateFlow: StateFlow<CheckoutSummaryScreenState>): String? {
        return getCheckoutState(stateFlow)?.summaryDataInfo?.orderId
    }

    // Shows the mapped error, then clears the applying flag for that funding instrument.
    fun onFundingInstrumentApplyFailed(error: Throwable, fundingInstrumentId: String) {
        showGenericErrorNotification(error)
        setFundingInstrumentApplying(fundingInstrumentId, false)
    }

    // Applies the update only while the screen holds a loaded summary.
    fun updateCheckoutState(
        stateFlow: MutableStateFlow<CheckoutSummaryScreenState>,
        transform: (CheckoutSummaryState.SuccessState) -> CheckoutSummaryState,
    ) {
        // MutableStateFlow.update can run the lambda more than once when the value changes
        // concurrently, so the transform has to be a pure function of the state it receives.
        stateFlow.update { screenState ->
            val state = screenState.state
            if (state is CheckoutSummaryState.SuccessState) {
                screenState.copy(state = transform(state))
            } else {
                screenState
            }
        }
    }

    // ---- from CheckoutSummaryViewModel.7.kt ----

    override fun onErrorDismissed(assetId: String) {
        // The state is read once at launch. With no loaded summary nothing is sent. The asset and
        // delivery option ids used later come from this captured state.
        viewModelScope.launch {
            val state = summaryState.currentSuccessState() ?: return@launch

            val deliveryOptions = state.summaryDataInfo.deliveryOptionsModal?.deliveryOptions
            // Falls back to an empty string when there is no basket.
            val groupId = getCurrentBasket()?.deliveryDestinationId.orEmpty()

            val result =
                updatePackagingOption.updateSlotAddress(
                    deliveryOptions,
                    groupId,
                    assetId,
                )

            // On success the previously selected dropdown option id, or an empty string, is
            // tracked against the new asset id. The returned options then go to onSlotChanged.
            if (result is Result.Success<*>) {
                val deliveryOptionId =
                    state.summaryDataInfo.deliveryAssetsDropdown
                        ?.selectedOption
                        ?.id
                        .orEmpty()

                trackAssetChanged(deliveryOptionId, assetId)
                onSlotChanged(result.value as DeliveryOptions)
            }
            if (result is Result.Failure<*>) {
                showErrorMessage()
            }
        }
    }

    // Order items are only built when the order items feature is enabled.
    private suspend fun getOrderItems(basket: CheckoutSummaryData): OrderItemsUiModel? {
        if (!isFeatureEnabled.isEnabled(FeatureFlag.ORDER_ITEMS)) {
            return null
        }
        // A sync failure is passed through and becomes null. populateSummary then calls
        // loadOrderItems, which tries the sync again after the summary is shown.
        val result =
            when (val products = getProductsForCheckoutSummaryDataItems.syncBasket(basket.items)) {
                is Result.Success ->
                    orderItemsGroupPresentationMapper
                        .mapToOrderItems(basket.shippingGroupDisplayName.orEmpty(), basket.itemsPerGroups, products.value)
                        .toSuccess()

                is Result.Failure -> products
            } as Result<OrderItemsUiModel, Throwable>
        return result.valueOrNull()
    }

    fun onGiftCardResult(result: ApplyResult) {
        // A card that was not applied shows why; the restriction changes and the refresh happen for
        // both outcomes.
        if (result is ApplyResult.NotApplied) {
            showErrorMessage(giftCardMessageMapper.formatCardNumber(result.reason))
        }
        // The gift card changes are reported against the loaded order id, or an empty string, and
        // the refresh shows the loading screen.
        onGiftCardsChanged(result.changes, summaryState.orderId().orEmpty())
        refreshCheckoutSummary()
    }

    // Only navigates; the summary refreshes through onPaymentMethodAdded when the method has been
    // added.
    fun onAddNewPaymentMethodClicked() {
        log("add new payment method clicked")
        navigationEvents.value = EventState(CheckoutSummaryEvent.AddNewPaymentMethod)
    }

    // Null until analytics emits its first page view id.
    fun getAnalyticSourceIdState(): StateFlow<UUID?> = analyticSourceIdState

    // The summary only runs the sheet opener it was given and keeps no state of its own.
    override fun onActionConfirmed(openAddGiftCardSheet: Function0<*>) {
        // The add sheet is the gift card screen the summary opens.
        openAddGiftCardSheet()
    }

    // Same flow as overlayState: true while a place order request is held.
    fun getContentBlockState(): StateFlow<Boolean> = contentBlockState

    // The redeemed loyalty amount, or null when nothing is loaded or no loyalty is applied.
    fun StateFlow<CheckoutSummaryScreenState>.getLoyaltyAmount(): LoyaltyAmount? =
        successStateOrNull()
            ?.summaryDataInfo
            ?.discountCardState
            ?.loyalty
            ?.redeemed

    // Reloads with the loading screen after slot booking returns.
    fun onSlotBookingFinished() {
        log("slot booking finished, refreshing checkout summary")
        refreshCheckoutSummary()
    }

    // Stores the age confirmation choice through updateDeliveryInfo on the loaded summary.
    fun onAgeConfirmationChecked(accepted: Boolean) {
        summaryState.updateCheckoutState { it.updateDeliveryInfo(accepted) }
    }

    // The promotion selector is hidden before the request. Both outcomes clear the unified payment
    // flag, which this method never sets; failure shows the mapped error and success the applied
    // message.
    override fun onGroupUpdated(
        analyticSourceId: UUID,
        paymentCheckId: String,
        fetchAllocatedPaymentChecks: Boolean,
    ) {
        viewModelScope.launch {
            summaryState.updateSuccessState {
                it.hidePromotionSelector()
            }

            val result =
                getCheckoutSummaryUseCase.execute(
                    analyticSourceId,
                    paymentCheckId,
                    fetchAllocatedPaymentChecks,
                )

            if (result is Result.Failure<*>) {
                summaryState.updateSuccessState { it.setUnifiedPaymentFlag(false) }
                showGenericErrorNotification(result.error as Throwable)
            }
            if (result is Result.Success<*>) {
                summaryState.updateSuccessState { it.setUnifiedPaymentFlag(false) }
                showMessage(
                    NotificationStatus.SUCCESS,
                    resources.getString(R.string.payment_check_applied),
                )
            }
        }
    }

    // Runs the age verification action in a coroutine and ignores its result.
    fun onRefreshProducts() {
        viewModelScope.launch {
            markAlcoholAgeVerified.execute()
        }
    }

    // Stores the new billing address locally, mapped the same way fetchBillingAddressInfo maps a
    // fetched one, without reloading the summary.
    override fun onShippingGroupSelected(billingAddress: BillingAddress) {
        log("billing address added")
        summaryState.updateCheckoutState { state -> state.withBillingAddress(BillingAddressInfo(billingAddressPresentationMapper.toInvoice(billingAddress), billingAddress)) }
    }

    // Same lookup as successState, exposed publicly.
    fun StateFlow<CheckoutSummaryScreenState>.successStateOrNull(): CheckoutSummaryState.SuccessState? =
        value.state as? CheckoutSummaryState.SuccessState

    fun showSuccessNotification() {
        showMessage(NotificationStatus.SUCCESS, resources.getString(R.string.success_notification))
    }

    // Hands the checkout data to the group basket publisher after each load.
    fun updateToolbar(checkoutSummaryData: CheckoutSummaryData) {
        checkoutSummaryToolbarHandler.publishGroupBasket(checkoutSummaryData)
    }

    // The "source" entry is always set. "sourceEventId" is added only when a page view id is known
    // and the delegate returns one. Without a content block uri no event is sent.
    override fun onStart() {
        log("content block clicked")
        val sourceEventId = analyticSourceIdState.value?.let { contentBlockViewModelDelegate.sourceEventId(it) }
        val analyticsData =
            buildMap<String, String?> {
                put("source", PageViewEvent.Source.CONTENT_BLOCK.toString())
                if (sourceEventId != null) {
                    put("sourceEventId", sourceEventId.toString())
                }
            }
        summaryState.value.contentBlockUiModel?.contentBlock?.uri?.let { url ->
            navigationEvents.value = EventState(CheckoutSummaryEvent.LaunchDeeplink(url, analyticsData))
        }
    }

    // Cancelling the dialog moves focus to the terms section.
    override fun onDialogCancelled() {
        onTermsClicked()
    }

    // Reloads the summary without the loading screen.
    override fun onStop() {
        log("retry button clicked")
        loadCheckoutSummary(false)
    }

    // Null unless a summary is loaded.
    fun getSimplifiedPaymentChecks(): SimplifiedPaymentChecks? =
        summaryState.successStateOrNull()?.let {
            it.unifiedPaymentState.paymentChecksPayment.paymentChecks
        }

    // ---- from CheckoutSummaryViewModel.8.kt ----


    fun onPlaceOrderResult(placeOrderResult: CheckoutEffect.PlaceOrder) {
        // A held request means an order is already being placed, so repeated clicks are ignored
        // until an outcome or onChallengeDismissed clears it.
        if (fundingActionState.value != null) return
        logSummary("placing order in place")
        // isExternalWallet is false when nothing is loaded. The payment check ids come from
        // getShippingGroups, so they depend on the rearchitecture flag.
        val request = PlaceOrderRequest(
            paymentMethod = placeOrderResult.method,
            paymentCheckIds = getShippingGroups(),
            isExternalWallet = summaryState.successState()?.unifiedPaymentState?.paymentUIVariant is PaymentUIVariant.ExternalSelectorUI,
            checkoutGroupName = placeOrderResult.checkoutGroupName,
            checkoutGroupType = placeOrderResult.checkoutGroupType,
            billingAddressId = placeOrderResult.billingAddressId,
        )
        // Stored before the launch, so the overlay shows and a second call returns early even
        // before the delegate starts.
        fundingActionState.value = request
        // Stops the place order performance trace.
        onDetailsClicked()
        handleCheckoutSummaryReloadingStarted()
        viewModelScope.launch {
            handlePlaceOrderOutcome(placeOrderDelegate.placeOrder(request))
        }
    }

    // Posts from a coroutine with a close action that does nothing.
    override fun onNotificationAction(status: NotificationStatus, text: String) {
        viewModelScope.launch { notificationsObservable.addNotification(status, text) {} }
    }

    // Focuses the top of the screen.
    override fun onDeliveryChanged() {
        focusedSectionState.value = EventState(SummaryStep.TOP)
    }

    // Completed and Failure both clear the held request. Challenge keeps it, so
    // handlePaymentResult can finish the order when the challenge returns.
    fun handlePlaceOrderOutcome(result: SummaryOutcome) {
        when (result) {
            is SummaryOutcome.Completed -> showNavigationOutcome(result)
            is SummaryOutcome.Failure -> handleFailure(result)
            is SummaryOutcome.Challenge -> onPaymentChallenge(result.challenge)
        }
    }

    // Reloads with the loading screen through onReload.
    fun refreshPaymentMethods() {
        logSummary("payment methods refresh requested")
        onReload()
    }

    // Tracks only when checked is true, then stores the value through updateDeliveryInfo.
    override fun setExpanded(checked: Boolean) {
        if (checked) trackCheckboxClick()
        summaryState.updateCheckoutState {
            it.updateDeliveryInfo(checked)
        }
    }

    // With no previous step recorded, neither trace is stopped.
    fun handlePreviousStep() {
        when (previousNavigationStep) {
            null -> {}
            CheckoutSummaryParams.PreviousNavigationStep.BASKET -> stopBasketTrace()
            CheckoutSummaryParams.PreviousNavigationStep.SLOT_BOOKING -> stopSlotBookingTrace()
        }
    }

    // Inside with(voucher), id refers to the voucher's id. The removing flag is set before the
    // launch. On success it is not reset here; the notification and the redeem and removal
    // tracking run, with the order id taken from the returned data.
    fun removeVoucher(voucher: VoucherDetails, paymentCheckIds: List<String>): Unit = with(voucher) {
        logSummary("voucher remove requested")
        setVoucherRemoving(voucherId = id, currentlyRemoving = true)
        viewModelScope.launch {
            checkoutSummaryMetricsHelper.trackLegacyEvent()
            val result = analytics.currentPageViewId.let { viewId ->
                removeVoucher.removeVouchers(viewId, id, paymentCheckIds)
            }
            (result as? Result.Success)?.data?.let {
                checkoutSummaryMetricsHelper.trackLegacyFailure(null, null)
                onNotificationAction(
                    status = NotificationStatus.SUCCESS,
                    text = resources.getString(ResourceIds.voucherRemovedMessage),
                )
                analytics.trackVoucherRedeem(voucher = voucher)
                analytics.trackPromotionRemoval(
                    orderId = it.orderId,
                    correlationId = getCurrentBasket()?.checkoutCorrelationId,
                    promotionId = id,
                )
            }
            (result as? Result.Failure)?.error?.let { error ->
                checkoutSummaryMetricsHelper.trackLegacyFailure("Failed to remove voucher", error)
                onVoucherRemoveFailed(error = error, voucherId = id)
            }
        }
    }

    // An explicit shipping group takes priority over the one built from the loaded summary. The
    // editing flag is false when nothing is loaded. The metric is tracked in the coroutine before
    // navigating.
    override fun onShippingGroupChanged(shippingGroupData: ShippingGroupData?) {
        logSummary("delivery change clicked")
        analytics.trackCow(null, bookedSlot?.deliveryMethod?.name)
        val sgd = shippingGroupData ?: toShippingGroupDataOrNull(summaryState.getCheckoutState()?.summaryDataInfo)
        viewModelScope.launch {
            slotBookingMetricsTracker.trackSlotBookingMetric(
                SlotBookingPath.CHECKOUT,
                bookedSlot?.deliveryMethod,
            )
            navigateToShippingGroup(sgd, summaryState.successState()?.summaryDataInfo?.isOrderEdit == true)
        }
    }

    // A failure switches the screen to an exception state that keeps the content block, logs and
    // tracks it. The caller then gets null and stops loading.
    fun handleTermsResult(result: Result<TermsAcceptance, Throwable>): TermsAcceptance? {
        when (result) {
            is Result.Failure -> {
                CheckoutLogger.logCheckoutError(
                    Timber,
                    "terms and conditions fetch failed",
                    result.error,
                    false,
                )
                summaryState.updateStateUnchecked { CheckoutSummaryState.ErrorState.ExceptionState(checkoutErrorPresentationMapper.getTitleRes(result.error as Throwable), it.contentBlockUiModel) }
                checkoutSummaryMetricsHelper.trackSummaryFailure(
                    "Failed to fetch terms and conditions",
                    result.error,
                )
            }
            else -> Unit
        }
        return result.getOrNull()
    }

    // Decided by hasPaymentMethods over the basket's payment checks and simplified checks.
    fun canPlaceOrder(checkoutSummaryData: CheckoutSummaryData): Boolean =
        shouldShowRemovedChecksNotification.hasPaymentMethods(checkoutSummaryData.paymentChecks, checkoutSummaryData.simplifiedPaymentChecks)

    // Accepts the terms on the loaded summary and asks the screen to dismiss its dialog.
    override fun onAcceptTerms() {
        summaryState.updateSuccessState { it.setTermsAndConditionsAccepted(true) }
        navigationEvents.value = EventState(CheckoutSummaryEvent.Dismiss)
    }

    // Reports through trackSummaryLoad; setExpanded calls it only for a checked box.
    fun trackCheckboxClick() {
        analytics.trackSummaryLoad()
    }

    // The url is handed to the screen unchanged to open as a web page.
    override fun onVoucherEntered(url: String) {
        logSummary("savings info clicked")
        navigationEvents.value = EventState(CheckoutSummaryEvent.ShowSavingsInfoWebPage(url))
    }

    // Follows the same pattern as handleTermsResult: a failure is logged, shown as an exception
    // state and tracked, and null is returned.
    fun handleInitialPaymentResult(
        result: Result<SummaryEffect, Throwable>,
    ): SummaryEffect? {
        when (result) {
            is Result.Failure<*> -> {
                CheckoutLogger.logCheckoutError(
                    Timber,
                    "unified initial payment state failed",
                    (result.error as Throwable),
                    false,
                )
                summaryState.updateStateUnchecked { CheckoutSummaryState.ErrorState.ExceptionState(checkoutErrorPresentationMapper.getTitleRes(result.error as Throwable), it.contentBlockUiModel) }
                checkoutSummaryMetricsHelper.trackSummaryFailure(
                    "Failed to fetch initial payment method",
                    (result.error as Throwable),
                )
            }
            else -> Unit
        }
        return result.getOrNull()
    }

    // A null label is reported as null.
    fun trackCheckBoxLabel(checkBoxLabel: String?) {
        analytics.trackAgeCheck(checkBoxLabel)
    }

    // Opens the billing form with the given address, or empty.
    override fun onShippingGroupRemoved(billingAddress: BillingAddress?) {
        logSummary("billing address button clicked")
        navigationEvents.value = EventState(
            CheckoutSummaryEvent.ShowBillingAddressForm(
                billingAddress = billingAddress,
            ),
        )
    }

    // Tracks only a changed label. For example, "A" followed by null reports null, while "A"
    // followed by "A" reports nothing.
    fun onBasketChanged(previousBasket: SummaryDataInfo, basketState: SummaryDataInfo) {
        val previousLabel = previousBasket.ageConfirmationUiModel?.ageConfirmationLabel
        val currentLabel = basketState.ageConfirmationUiModel?.ageConfirmationLabel
        if (previousLabel != currentLabel) {
            trackCheckBoxLabel(currentLabel)
        }
    }

    // Shows the invalid slot dialog for the loaded summary's shipping group, or with null data
    // when nothing is loaded.
    override fun onRefresh() {
        logSummary("invalid slot dialog requested")
        val model = toShippingGroupDataOrNull(summaryState.getCheckoutState()?.summaryDataInfo)
        showInvalidSlotDialog(model)
    }

    override fun onSectionToggled() {
        logSummary("loyalty payment button clicked")
        // The full screen state is captured here. Both fetch outcomes restore it, which discards
        // any change made to summaryState while the loading screen was up.
        summaryState.value.let { currentState ->
            if (summaryState.getCheckoutState()?.loyaltyPayment?.isRestricted == true) {
                // A restricted loyalty payment shows a warning and tracks the primary payment
                // check id when one exists; no fetch is made.
                logSummary("loyalty payment restricted")
                onNotificationAction(
                    status = NotificationStatus.WARNING,
                    text = resources.getString(ResourceIds.loyaltyPaymentRestrictedMessage),
                )
                summaryState.getPrimaryPaymentCheckId()?.let {
                    analytics.trackWalletSelection(it)
                }
            } else {
                // The applied points are read before the loading state replaces the summary,
                // because that state no longer holds them.
                val appliedPoints = summaryState.getCheckoutState()?.loyaltyPayment?.appliedPoints
                analytics.trackLoyaltyPoints(appliedPoints)
                viewModelScope.launch {
                    summaryState.updateStateUnchecked { CheckoutSummaryState.LoadingState(it.contentBlockUiModel) }
                    when (val result = getConvertibleLoyalty.fetch()) {
                        is Result.Success<*> -> {
                            // Restore the state captured before loading started.
                            summaryState.update {
                                currentState
                            }
                            navigationEvents.value = EventState(
                                CheckoutSummaryEvent.AddLoyaltyPayment(
                                    convertibleLoyalty = result.data as ConvertibleLoyalty,
                                    orderId = summaryState.orderId(),
                                    appliedPoints = appliedPoints,
                                ),
                            )
                        }
                        is Result.Failure<*> -> {
                            summaryState.update {
                                currentState
                            }
                            onRetryClicked()
                        }
                    }
                }
            }
        }
    }

    // ---- from CheckoutSummaryViewModel.9.kt ----

    private val tooltipDismissedState = MutableStateFlow(false)

    // The reservation dialog needs all three: a message, its flag to show on the summary, and a
    // loaded state where the dialog has not yet been dismissed. onDismiss marks it as shown.
    fun onUnifiedPaymentStateChanged(unifiedPaymentState: UnifiedPaymentState) {
        trackPaymentType(unifiedPaymentState.paymentUIVariant is PaymentUIVariant.ExternalSelectorUI)
        val bufferReservationMessage = unifiedPaymentState.bufferReservationMessage
        if (bufferReservationMessage != null && bufferReservationMessage.showModalOnSummary && shouldShowBufferReservation()) {
            navigationEvents.value = EventState(CheckoutSummaryEvent.ShowReservationDialog(bufferReservationMessage.modal))
        }
    }

    // The first id is the dropdown option that was selected before the change.
    fun trackAssetChanged(previousAssetId: String, newAssetId: String) {
        analytics.trackSummaryTap(previousAssetId, newAssetId)
    }

    // The screen reads the focus requests from here.
    fun focusedSection(): StateFlow<EventState<SummaryStep>?> = focusedSectionState

    // The error state replaces the whole screen state, so no reloading flag needs clearing.
    fun onPaymentSelectionUpdateFailed(error: Throwable) {
        logSummary("payment selection update error handled")
        CheckoutLogger.logCheckoutError(Timber, "payment selection update failed", error, false)
        summaryState.updateStateUnchecked { state -> CheckoutSummaryState.ErrorState.ExceptionState(checkoutErrorPresentationMapper.getTitleRes(error), state.contentBlockUiModel) }
    }

    // A login intent leads to age verification. Without one, an exception state is shown instead.
    // clearSummaryData then acts only if the state is still loaded, so after the error branch it
    // changes nothing.
    override fun onConfirmClicked() {
        logSummary("age verification requested")
        viewModelScope.launch {
            val intent = login.getLoginIntent(true, false, false)
            if (intent != null) {
                navigationEvents.value = EventState(CheckoutSummaryEvent.AgeVerificationRequired(intent))
            } else {
                summaryState.updateStateUnchecked {
                    CheckoutSummaryState.ErrorState.ExceptionState(ResourceIds.ageVerificationError, it.contentBlockUiModel)
                }
            }
            summaryState.updateCheckoutState { it.clearSummaryData() }
        }
    }

    // True when the payment UI uses the external selector variant.
    fun trackPaymentType(isExternalPayment: Boolean) {
        analytics.trackExternalPayment(isExternalPayment)
    }

    override fun onSnackbarDismissed() {
        focusedSectionState.value = EventState(SummaryStep.DELIVERY)
    }

    // Only the small order charge line reacts, and only when the loaded summary has a bottom sheet
    // state to show.
    override fun onSummaryWidgetChanged(line: SummaryLineUI) {
        if (line.subtype == SummaryItem.ChargeKind.SmallOrderCharge) {
            summaryState.currentSuccessState()?.let { successState ->
                successState.smallOrderChargeBottomSheetState?.let {
                    navigationEvents.value = EventState(CheckoutSummaryEvent.ShowSmallOrderChargeBottomSheet(it))
                }
            }
        }
    }

    // Only hides the payment checks modal.
    override fun onLoyaltyClicked() {
        paymentChecksState.value = paymentChecksState.value.copy(visible = false)
    }

    // Decides in onPlaceOrderClicked whether an order without extended terms is placed in place.
    fun isPaymentChallengeDialogEnabled(): Boolean =
        isFeatureEnabled.isEnabled(FeatureFlag.PAYMENT_CHALLENGE_DIALOG)

    // Called from showPaymentChecks with the loaded order id, and reported through
    // trackPaymentCheckClicked.
    fun trackOrderPlaced(orderId: String) {
        analytics.trackPaymentCheckClicked(orderId)
    }

    // The held request is kept so the challenge result can complete the order through
    // handlePaymentResult.
    fun onPaymentChallenge(challenge: PaymentChallenge) {
        closePaymentChecks()
        navigationEvents.value = EventState(CheckoutSummaryEvent.LaunchPaymentChallenge(challenge))
    }

    // The id is read before the launch. A failure shows a notification, whereas loadSummary
    // switches to the error screen.
    fun startPaymentCheck() {
        val paymentCheckId = currentPaymentCheckId()
        viewModelScope.launch {
            val result = getCheckoutSummaryAndEmitRegion.removeItem(
                analytics.currentPageViewId,
                paymentCheckId,
                shouldFetchAllocatedPaymentChecks.isFeatureEnabled(paymentCheckId, false),
            )
            if (result is Result.Failure<*>) {
                showGenericErrorNotification(result.error as Throwable)
            }
        }
    }

    // Ignored while the summary is reloading. Otherwise the provider is stored first, and the
    // resulting selection is then submitted as user-initiated.
    fun onFinancingProviderSelected(providerId: String) {
        logPaymentFlow("financing provider selected $providerId")
        val unifiedPaymentState = summaryState.currentSuccessState()?.unifiedPaymentState
        if (unifiedPaymentState?.isReloadingCheckoutSummary == true) {
            return
        }
        summaryState.updateCheckoutState { state -> state.selectProvider(providerId) }
        val paymentSelection = summaryState.currentSuccessState()?.unifiedPaymentState?.selection
        onPaymentSelectionChanged(paymentSelection, SelectionState.Select, true)
    }

    // Focuses the payment section after an error is shown.
    override fun onErrorShown() {
        focusedSectionState.value = EventState(SummaryStep.PAYMENT)
    }

    // The loading screen appears right away. The request waits for fetchStatus and then sends no
    // payment check id. A failure only shows a notification and leaves the loading screen until
    // new data arrives.
    fun startPaymentCheckWhenReady() {
        summaryState.updateStateUnchecked { CheckoutSummaryState.LoadingState(it.contentBlockUiModel) }
        viewModelScope.launch {
            // The check runs only once the checkout status is available
            waitForBasketIdleOrTimeout.fetchStatus()
            val result = getCheckoutSummaryAndEmitRegion.removeItem(
                analytics.currentPageViewId,
                null,
                shouldFetchAllocatedPaymentChecks.isFeatureEnabled(null, false),
            )
            if (result is Result.Failure<*>) {
                showGenericErrorNotification(result.error as Throwable)
            }
        }
    }

    // The correlation id is null when no current basket is available.
    fun trackLoyaltyRemoved(loyaltyRemoved: LoyaltyAmount, orderId: String) {
        analytics.trackLoyaltyRemoved(loyaltyRemoved, orderId, getCurrentBasket()?.checkoutCorrelationId)
    }

    // Forwards the dismissal to notificationsObservable.
    override fun dismissNotification(id: UUID) {
        notificationsObservable.dismissNotification(id)
    }

    // False while loading or in error, and once the dialog has been dismissed.
    fun shouldShowBufferReservation(): Boolean {
        val successState = summaryState.currentSuccessState() ?: return false
        return !successState.reservationDialogShown
    }

    fun trackSummaryLoaded(summaryDataInfo: SummaryDataInfo) {
        analytics.trackReporterSummary(summaryDataInfo.summary, summaryDataInfo.orderId)
    }

    // The single navigation path to slots used by both delivery change and slot booking.
    fun navigateToShippingGroup(shippingGroupData: ShippingGroupData?, isEditingOrder: Boolean) {
        navigationEvents.value = EventState(CheckoutSummaryEvent.NavigateToSlots(shippingGroupData, isEditingOrder))
    }

    // Tracks the loaded voucher list; nothing is tracked when there is none.
    fun trackAppliedVouchers() {
        summaryState.currentSuccessState()?.summaryDataInfo?.discountCardState?.vouchers?.voucherDetails?.let { codes ->
            analytics.trackVoucherList(codes)
        }
    }

    // Updates the loaded summary's terms state, then tracks the new value.
    fun onTermsAcceptanceChanged(accepted: Boolean) {
        summaryState.updateSuccessState { it.setTermsAndConditionsAccepted(accepted) }
        analytics.trackCheckoutState(accepted)
    }

    // Unlike onShippingGroupChanged, the metric is tracked here without a coroutine, and the group
    // comes from the given basket.
    fun navigateToSlotBooking(basket: CheckoutSummaryData) {
        logSummary("slot missing, navigating to slot booking")
        slotBookingMetricsTracker.trackSlotBookingMetric(SlotBookingPath.CHECKOUT, bookedSlot?.deliveryMethod)
        navigateToShippingGroup(toShippingGroupData(basket), basket.isOrderEdit)
    }

    // The voucher lists are compared with equals, so only a real change triggers tracking.
    fun trackVouchersIfChanged(previousBasket: SummaryDataInfo, newBasket: SummaryDataInfo) {
        if (previousBasket.discountCardState.vouchers.voucherDetails != newBasket.discountCardState.vouchers.voucherDetails) {
            trackAppliedVouchers()
        }
    }

    // Reloads without the loading screen.
    override fun onRetryClicked() {
        loadCheckoutSummary(false)
    }

    // Pairs the basket's shipping group type with its order id.
    fun toShippingGroupData(basket: CheckoutSummaryData): ShippingGroupData =
        ShippingGroupData(basket.shippingGroupType, basket.orderId)

    // Tracks the summary view after each loaded basket.
    fun onSummaryShown() {
        analytics.trackSummaryView()
    }

    // The shipping group comes from the loaded summary, or is null when nothing is loaded.
    fun showUnavailableProducts(isCartRestriction: Boolean) {
        logSummary("unavailable products dialog shown")
        val data = toShippingGroupDataOrNull(summaryState.currentSuccessState()?.summaryDataInfo)
        navigationEvents.value = EventState(CheckoutSummaryEvent.ShowUnavailableProductsDialog(isCartRestriction, data))
    }

    // distinctUntilChanged runs before drop(1), so the first distinct basket is skipped. For
    // example, the emissions A, A, B become A, B, and then only B triggers a reload without the
    // loading screen.
    fun observeCheckoutChanges() {
        viewModelScope.launch {
            (observeBasket().distinctUntilChanged()).drop(1)
                .map { Unit }
                .collect { loadCheckoutSummary(false) }
        }
    }

    // Null input gives null; otherwise pairs the shipping group type with the order id.
    fun toShippingGroupDataOrNull(summaryDataInfo: SummaryDataInfo?): ShippingGroupData? {
        if (summaryDataInfo != null) {
            return ShippingGroupData(summaryDataInfo.shippingGroupType, summaryDataInfo.orderId)
        }
        return null
    }

    // ---- from CheckoutSummaryViewModel.10.kt ----


    override fun clear() {
        // Clears all notifications held by notificationsObservable.
        notificationsObservable.clear()
    }

    // Public

    fun populateSummary(
        basket: CheckoutSummaryData,
        initialPaymentState: SummaryEffect,
        termsAndConditionsState: TermsAcceptance,
        billingAddressInfo: BillingAddressInfo?,
        deliveryOptions: DeliveryOptions?,
        toggleablePromotions: BasketItems?,
        orderItemsUiModel: OrderItemsUiModel?,
        roktPlacementModel: RoktPlacementModel?,
    ) {
        // A basket that can be ordered clears any pending navigation event before the new state is
        // stored.
        if (canPlaceOrder(basket)) {
            navigationEvents.value = EventState<CheckoutSummaryEvent>(null)
        }
        val paymentState: UnifiedPaymentState = initialPaymentState.unifiedPaymentState
        // A bottom sheet state is mapped only when the basket has a small order charge.
        val bottomSheetState: SmallOrderChargeBottomSheetState? =
            basket.smallOrderCharge?.let(smallOrderChargeBottomSheetStateMapper::map)

        // The second argument is always null here; order items may be null and are loaded
        // afterwards.
        val summaryData: SummaryDataInfo = checkoutSummaryInfoMapper.buildSummaryState(
            basket,
            null,
            deliveryOptions,
            toggleablePromotions,
            orderItemsUiModel,
        )

        // Replaces whatever state is current, loading or error, with the new SuccessState, keeping
        // the content block model.
        summaryState.updateStateUnchecked {
            createState(
                summaryDataInfo = summaryData,
                unifiedPaymentState = paymentState,
                termsAndConditionsState = termsAndConditionsState,
                billingAddressInfo = billingAddressInfo,
                bottomSheetState = bottomSheetState,
                viewModel = this,
                roktPlacementModel = roktPlacementModel,
                state = it,
            )
        }

        analytics.trackSummaryLoad()
        trackCheckBoxLabel(summaryData.ageConfirmationUiModel?.ageConfirmationLabel)
        // Runs after the new state is stored because shouldShowBufferReservation reads it. Before
        // that the screen may still be loading and the check would return false.
        onUnifiedPaymentStateChanged(paymentState)
        // May reload the summary when the payment checks changed, which starts another observed
        // emission.
        checkPaymentChecksChanged(
            summaryData.discountCardState.paymentChecks,
            paymentState.paymentChecksPayment,
        )

        if (orderItemsUiModel == null) {
            loadOrderItems(
                basket.shippingGroupDisplayName.orEmpty(),
                basket.itemsPerGroups,
                basket.items,
            )
        }

        // The initial selection is resolved and possibly submitted as not user-initiated, using
        // the selection state the payment delegate returned.
        onPaymentSelectionChanged(paymentState.selection, initialPaymentState.selectionState, false)

        trackSummaryLoaded(summaryData)
    }

    // Stops the place order performance trace.
    override fun onDetailsClicked() {
        logSummary("place order trace started")
        firebasePerformanceMeter.stopTrace(PERFORMANCE_TRACE_NAME)
    }

    // Clears the unified payment flag on the loaded summary.
    override fun onEmptyStateShown() {
        summaryState.updateCheckoutState { it.setUnifiedPaymentFlag(false) }
    }

    // Needs the GIFT_CARDS_DEV flag and gift card data. The basket's checkoutCorrelationId goes in
    // as the orderId argument.
    fun handleGiftCards(checkoutSummaryData: CheckoutSummaryData) {
        val giftCards = checkoutSummaryData.giftCards
        val isGiftCardEnabled = isFeatureEnabled.isEnabled(FeatureFlag.GIFT_CARDS_DEV)
        if (isGiftCardEnabled && giftCards != null) {
            onGiftCardsChanged(giftCards.items, checkoutSummaryData.checkoutCorrelationId)
        }
    }

    // Does nothing without a loaded summary. The modal state is replaced rather than copied, so
    // any loading flag from an earlier redeem is reset to the default.
    fun showPaymentChecks() {
        val state = summaryState.getCheckoutState() ?: return

        val paymentChecksDetails = PaymentChecksDetails(
            userOwnedChecks = state.unifiedPaymentState.paymentChecksPayment.paymentChecks.userOwnedChecks,
            orderValue = state.summaryDataInfo.summary.totalPrice.formattedTotal.toString(),
        )
        trackOrderPlaced(state.summaryDataInfo.orderId)
        this.paymentChecksState.value = PaymentChecksModalState(
            visible = true,
            details = paymentChecksDetails,
        )
    }

    // The age restriction banner in createState follows isDismissible.
    fun isPaymentCheckEnabled(): Boolean = ageRestrictionBannerVisibilityProvider.isDismissible

    // Leaving the screen is reported as a summary failure with the fixed message and no error.
    override fun onCleared() {
        checkoutSummaryMetricsHelper.trackSummaryFailure(ON_CLEARED_MESSAGE, null)
        super.onCleared()
    }

    fun onAddVoucherRequested() {
        logSummary("voucher add requested")
        analytics.trackVoucherClear()
        // The add-voucher sheet opens: with the flag on, once the voucher consent is fetched (its
        // consents shown to a user who has not opted in); with it off, without them.
        if (isFeatureEnabled.isEnabled(FeatureFlag.VOUCHER_MARKETING_CONSENTS)) {
            loadVoucherAvailability()
        } else {
            summaryState.updateCheckoutState { it.setVoucherModalVisible(false) }
        }
    }

    // Posts the generic error text from a coroutine; onPlaceOrderClicked uses it for a null
    // validation result.
    fun showGenericError2() {
        onNotificationAction(
            NotificationStatus.ERROR,
            resources.getString(ResourceIds.genericErrorMessage),
        )
    }

    // Only an existing delivery options modal gets the new options; copying a null modal leaves it
    // null. The payment check update uses the current check id or an empty string, and onResume
    // then tracks a page view.
    override fun onSlotChanged(deliveryOptions: DeliveryOptions) {
        summaryState.updateCheckoutState { state -> state.withSummaryData(state.summaryDataInfo.copy(deliveryOptionsModal = state.summaryDataInfo.deliveryOptionsModal?.copy(deliveryOptions = deliveryOptions))) }
        updatePaymentCheck(paymentReference, isModifyingPaymentCheck = false)
        @Suppress("InjectDispatcher")
        viewModelScope.launch {
            notificationsObservable.addNotification(
                NotificationStatus.SUCCESS,
                resources.getString(ResourceIds.slotUpdatedMessage),
            )
        }
        onResume()
    }

    // Reloads without the loading screen.
    override fun onRefreshRequested() {
        refresh()
    }

    // The notification call is skipped when no booked slot was passed in.
    fun openBookedSlot() {
        bookedSlotNotificationsDelegate.onBookedSlotUpdated(isModifiable, bookedSlot ?: return, notificationsObservable)
    }

    override fun onDeliveryOptionSelected(
        discountAction: CheckoutDialogAction,
    ) {
        // Each discount action maps to one handler.
        when (discountAction) {
            CheckoutDialogAction.AddLoyalty -> onLoyaltyRedeemRequested()
            CheckoutDialogAction.RemoveLoyalty -> removeLoyaltyAsync()
            CheckoutDialogAction.AddPaymentCheck -> showPaymentChecks()
            CheckoutDialogAction.AddVoucher -> onAddVoucherRequested()
            is CheckoutDialogAction.RemovePaymentCheck -> onRemovePaymentCheck(discountAction.paymentCheck)
            is CheckoutDialogAction.RemoveVoucher -> removeVoucher(discountAction.voucher, shippingGroups)
            is CheckoutDialogAction.EditDiscounts -> onPromoSelected(discountAction.analyticsData)
        }
    }

    // The reloading flag is set before navigating to confirmation, and the held request is cleared
    // there.
    fun handleCheckoutResult(
        result: CheckoutOrder,
        request: PlaceOrderRequest,
    ) {
        handleCheckoutSummaryReloadingStarted()
        val param = placeOrderDelegate.buildSuccessResult(result, request)
        showNavigationOutcome(param)
    }

    // The mapper's list is cast to gift card models and posted one notification per entry.
    fun onGiftCardsChanged(changes: List<*>, orderId: String) {
        val restrictions = giftCardMessageMapper.mapRestrictions(changes)
        @Suppress("UNCHECKED_CAST")
        showGiftCardNotifications(restrictions as List<GiftCardUiModel>, orderId)
    }

    // With no held request the result is ignored, for example after onChallengeDismissed has
    // already cleared it.
    fun handlePaymentResult(result: PaymentResult) {
        val request = fundingActionState.value ?: return

        when (result) {
            is PaymentResult.Completed -> {
                handleCheckoutResult(result.value as CheckoutOrder, request)
            }
            is PaymentResult.Failed -> {
                val params = placeOrderDelegate.buildErrorResult(result.failure, request)
                handleFailure(params)
            }
        }
    }

    /**
     * Exposes screenState as the error state, so it follows whatever flow was assigned there.
     */
    override fun getErrorState(): StateFlow<Any?> = screenState

    // Stores the save-payment-method choice through setUnifiedPaymentExpanded.
    override fun setVisible(savePaymentMethod: Boolean) {
        summaryState.updateCheckoutState { state -> state.setUnifiedPaymentExpanded(savePaymentMethod) }
    }

    // ---- helpers its body calls, written from their call sites over the built collaborators ----
    private fun observeFlowState() {
        // The collector is started before the first load, so the checkout emitted for that load is
        // collected.
        viewModelScope.launch {
            checkoutSummaryProvider.observeCheckout().collect { onCheckoutDataReceived(it as CheckoutSummaryInfo) }
        }
        loadSummary(true)
    }

    // Loyalty changes are watched through the basket observer.
    private fun observeLoyaltyChanges() = observeCheckoutChanges()

    // Clears any request left from before, so the overlay starts hidden.
    private fun resetPaymentSelection() {
        fundingActionState.value = null
    }

    // Fetches the summary; the checkout state repository hands it to observeFlowState's collector.
    private fun loadSummary(showLoading: Boolean) {
        // Only the loading flag shows the spinner; the content block is kept either way.
        if (showLoading) {
            summaryState.update { it.copy(state = CheckoutSummaryState.LoadingState(it.contentBlockUiModel)) }
        }
        viewModelScope.launch {
            // The request carries the first redeemed payment check id, and the same id decides the
            // allocated-checks flag. Only a failure is handled here.
            val paymentCheckId = currentPaymentCheckId()
            val result = getCheckoutSummaryAndEmitRegion.removeItem(
                analytics.currentPageViewId,
                paymentCheckId,
                shouldFetchAllocatedPaymentChecks.isFeatureEnabled(paymentCheckId, false),
            )
            if (result is Result.Failure<*>) {
                onSummaryLoadFailed(result.error as Throwable)
            }
        }
    }

    // Reloads without the loading screen; onRetryClicked, onStop and basket changes use it.
    private fun loadCheckoutSummary(showLoading: Boolean) = loadSummary(showLoading)

    private fun reloadSummary() = loadSummary(false)

    private fun refresh() = loadSummary(false)

    // The result is cast to the terms type that handleTermsResult expects.
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadCheckout() = getTermsAndConditions.clearCheckout() as Result<TermsAcceptance, Throwable>

    // Runs after populateSummary, so the slot, pharmacy and gift card checks see the basket that
    // was just shown.
    private fun handleBasket(basket: CheckoutSummaryData) {
        updateToolbar(basket)
        checkSlotValidity(basket)
        checkPharmacyForm(basket)
        handleGiftCards(basket)
    }

    private fun handleSlot() = onSummaryShown()

    // Null unless a summary is loaded.
    private fun StateFlow<CheckoutSummaryScreenState>.orderId(): String? = successState()?.summaryDataInfo?.orderId

    // shouldShowAgeRestrictionBanner comes from isPaymentCheckEnabled, and the content block is
    // copied from the state being replaced.
    private fun createState(
        summaryDataInfo: SummaryDataInfo,
        unifiedPaymentState: UnifiedPaymentState,
        termsAndConditionsState: TermsAcceptance,
        billingAddressInfo: BillingAddressInfo?,
        bottomSheetState: SmallOrderChargeBottomSheetState?,
        viewModel: CheckoutSummaryViewModel,
        roktPlacementModel: RoktPlacementModel?,
        state: CheckoutSummaryState,
    ): CheckoutSummaryState = CheckoutSummaryState.SuccessState(
        summaryDataInfo = summaryDataInfo,
        unifiedPaymentState = unifiedPaymentState,
        termsAndConditionsState = termsAndConditionsState,
        billingAddressInfo = billingAddressInfo,
        smallOrderChargeBottomSheetState = bottomSheetState,
        shouldShowAgeRestrictionBanner = viewModel.isPaymentCheckEnabled(),
        contentBlockUiModel = state.contentBlockUiModel,
        roktPlacementModel = roktPlacementModel,
    )

    private fun currentPaymentCheckId(): String? = summaryState.getPrimaryPaymentCheckId()

    // An empty string when no payment check is redeemed.
    private val paymentReference: String get() = currentPaymentCheckId().orEmpty()

    // The first redeemed payment check in the loaded order, or null.
    private fun StateFlow<CheckoutSummaryScreenState>.getPrimaryPaymentCheckId(): String? =
        successState()?.summaryDataInfo?.discountCardState?.paymentChecks?.paymentChecks?.checksUsedInOrder?.redeemed?.firstOrNull()?.id

    // Sends the request and ignores the result; new data arrives through the checkout collector.
    private fun loadPaymentChecks(paymentCheckId: String?, isModifyingPaymentCheck: Boolean) {
        viewModelScope.launch {
            getCheckoutSummaryAndEmitRegion.removeItem(
                analytics.currentPageViewId,
                paymentCheckId,
                shouldFetchAllocatedPaymentChecks.isFeatureEnabled(paymentCheckId, isModifyingPaymentCheck),
            )
        }
    }

    // A null captured amount only clears the removing flag, with no tracking or success
    // notification.
    private fun handleLoyaltyRemoved(removedLoyalty: LoyaltyAmount?, orderId: String) {
        if (removedLoyalty != null) onLoyaltyRemoveSuccess(removedLoyalty, orderId) else setLoyaltyRemoving(false)
    }

    private fun handleLoyaltyRemovedSa(removedLoyalty: LoyaltyAmount?, orderId: String) = handleLoyaltyRemoved(removedLoyalty, orderId)

    // Changes only the voucher loading flag inside the discount card state.
    private fun CheckoutSummaryState.SuccessState.withVouchersLoading(loading: Boolean) = withSummaryData(
        summaryDataInfo.copy(
            discountCardState = summaryDataInfo.discountCardState.copy(
                vouchers = summaryDataInfo.discountCardState.vouchers.copy(loading = loading),
            ),
        ),
    )

    private fun CheckoutSummaryState.SuccessState.withVoucherSheet(showConsents: Boolean) = setVoucherModalVisible(showConsents)

    // Hides the modal and keeps its details and loading flag.
    private fun closePaymentChecks() {
        paymentChecksState.value = paymentChecksState.value.copy(visible = false)
    }

    // ---- the members the fragment, route and screens call, over the handlers above ----
    private val loadingState = MutableStateFlow(false)
    // Set by setLoading and cleared by onLoadingFinished.
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()
    // Starts collapsed; each change stores a new Event.
    private val summaryWidgetExpanded = MutableStateFlow(Event(false))
    val summaryWidgetEvents: StateFlow<Event<Boolean>> = summaryWidgetExpanded.asStateFlow()
    // Ids of the loaded vouchers, or an empty list.
    val vouchers: List<String>
        get() = summaryState.successState()?.summaryDataInfo?.discountCardState?.vouchers?.voucherDetails?.map { it.id }.orEmpty()
    // The loaded cart id, or an empty string.
    val basketId: String
        get() = summaryState.successState()?.summaryDataInfo?.cartId.orEmpty()

    // Each call builds a new flow and starts it eagerly in viewModelScope. Its value is null until
    // a summary is loaded.
    override fun getSummaryState(): StateFlow<SummaryState?> = summaryState.map { screen ->
        (screen.state as? CheckoutSummaryState.SuccessState)?.let {
            SummaryState(
                it.summaryDataInfo.summary,
                it.unifiedPaymentState.paymentUIVariant is PaymentUIVariant.ExternalSelectorUI,
                it.isUnifiedPaymentEnabled,
                it.requestTitleAlphaAnimation,
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    override fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    // Clears the loading flag, then reloads with the loading screen.
    override fun onLoadingFinished() {
        loadingState.value = false
        refreshCheckoutSummary()
    }

    override fun onLoyaltyRedeemed() = refreshCheckoutSummary()

    override fun onUnavailableProductsResolved() = refreshCheckoutSummary()

    // Clears the accepted terms on the loaded summary.
    override fun onDialogDismissed() {
        summaryState.updateSuccessState { it.clearTermsAndConditionsAccepted() }
    }

    // Marks the reservation dialog as shown, so shouldShowBufferReservation returns false
    // afterwards.
    override fun onDismiss() {
        summaryState.updateSuccessState { it.copy(reservationDialogShown = true) }
    }

    override fun onResume() = trackScreenView()

    override fun onReload() = refreshCheckoutSummary()

    // Reloads with the loading screen; most result callbacks below use it.
    fun refreshCheckoutSummary() = loadSummary(true)

    // Clears the held request, which also hides the overlay; a later payment result is then
    // ignored.
    fun onChallengeDismissed() {
        fundingActionState.value = null
    }

    fun onCheckoutChallengeResult(result: PaymentResult) = handlePaymentResult(result)

    fun onPaymentMethodAdded() = refreshPaymentMethods()

    fun onSlotBooked() = onSlotBookingFinished()

    fun onResultReceived() = refreshCheckoutSummary()

    fun onPromotionsUpdated() = refreshCheckoutSummary()

    fun onContentBlockClick() = onStart()

    // Same event as onPaymentDetailsExpanded, plus tracking.
    fun reportSummaryExpanded() {
        summaryWidgetExpanded.value = Event(true)
        analytics.trackOrderState(true)
    }

    fun reportSummaryCollapsed() {
        summaryWidgetExpanded.value = Event(false)
        analytics.trackOrderState(false)
    }

    fun onSavingsInfoClicked(url: String) = onVoucherEntered(url)

    fun onSummaryLineIconClicked(line: SummaryLineUI) = onSummaryWidgetChanged(line)

    fun onDeliveryOptionsConfirmed(options: DeliveryOptions) = onSlotChanged(options)

    // Removes the delivery options modal from the loaded summary.
    fun onDeliveryOptionsModalClosed() {
        summaryState.updateSuccessState { it.withSummaryData(it.summaryDataInfo.copy(deliveryOptionsModal = null)) }
    }

    fun showGenericError() = showGenericError2()

    fun onRequestAgeVerification() = onConfirmClicked()

    fun onAddVoucherDismissed(voucherAdded: Boolean, consentsChecked: Boolean) = setTermsAccepted(voucherAdded, consentsChecked)

    fun onPaymentCheckRedeemedFromBottomSheet(check: PaymentCheck?) = onOrderUpdated(check)

    fun onPaymentChecksDismissed() = onLoyaltyClicked()

    // Sets the unified payment flag that onFinancingProviderSelected checks through
    // isReloadingCheckoutSummary.
    fun handleCheckoutSummaryReloadingStarted() {
        summaryState.updateSuccessState { it.setUnifiedPaymentFlag(true) }
    }

    fun handleCheckoutSummaryReloadingFinished() {
        summaryState.updateSuccessState { it.setUnifiedPaymentFlag(false) }
    }

    // Always stores true through updateDeliveryInfo.
    fun onConfirmAgeClicked() {
        summaryState.updateSuccessState { it.updateDeliveryInfo(true) }
    }

    fun onChangeTermsAndConditions(accepted: Boolean) = onTermsAcceptanceChanged(accepted)

    fun onChangeDeliveryClick(shippingGroup: ShippingGroupData) = onShippingGroupChanged(shippingGroup)

    fun onEditDeliveryDetailsClicked() = onDeliveryChanged()

    fun addDeliveryCardImpression() = onPaymentSelected()

    fun onPackagingOptionUpdated(option: String) = onErrorDismissed(option)

    fun onBillingAddressButtonClicked(address: BillingAddress?) = onShippingGroupRemoved(address)

    fun onPaymentSelected(selection: PaymentSelection) = onPaymentMethodSelected(selection)

    // Tracks the item's impression key.
    fun onPaymentMethodImpression(item: InternalUiItem) = analytics.trackWalletSelection(item.impressionKey)

    fun onShowTotalMayChangeDialog(modal: CheckoutSummaryData.Modal) = showTotalMayChangeModal(modal)

    fun onSavePaymentMethodChanged(save: Boolean) = setVisible(save)

    fun onLoyaltyPaymentButtonClicked() = onSectionToggled()

    fun onRemoveLoyaltyPaymentClick() = onTermsOpened()

    fun onDiscountAction(action: CheckoutDialogAction) = onDeliveryOptionSelected(action)

    fun onRemovePaymentCheckClicked(check: PaymentCheck) = onRemovePaymentCheck(check)

    fun onAddGiftCardClicked(openAddGiftCardSheet: () -> Unit) = onActionConfirmed(openAddGiftCardSheet)

    companion object {
        private const val ON_CLEARED_MESSAGE = "User left the screen"
        private const val PERFORMANCE_TRACE_NAME = "placeOrderPerformance"
    }
}
