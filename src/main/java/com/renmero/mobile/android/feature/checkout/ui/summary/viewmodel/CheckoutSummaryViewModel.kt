package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutFetchUseCase2
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutStatusUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.MarketingConsentUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.OrderSubmitUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentCheckSelector
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentChecksUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentMethodsCheck
import com.renmero.mobile.android.feature.checkout.domain.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.feature.checkout.model.CheckoutSummaryMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutSummaryStateMapper
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker
import com.renmero.mobile.android.feature.checkout.ui.CheckoutOrderItemsMapper
import com.renmero.mobile.android.feature.checkout.ui.mapper.OrderItemsMatcher
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksModalState
import com.renmero.mobile.android.feature.checkout.ui.summary.PaymentSelectionPresenter
import com.renmero.mobile.android.feature.checkout.ui.summary.PlaceOrderInteractor
import com.renmero.mobile.android.lib.address.domain.AddressSuggester
import com.renmero.mobile.android.lib.address.mapper.AddressFormMapper
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketItemMapper
import com.renmero.mobile.android.lib.checkout.domain.CheckoutStateRepository
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import com.renmero.mobile.android.lib.checkout.ui.Dismissible
import com.renmero.mobile.android.lib.checkout.ui.ErrorResourceProvider
import com.renmero.mobile.android.lib.checkout.usecase.ClearCheckoutUseCase
import com.renmero.mobile.android.lib.checkout.usecase.RemoveItemUseCase
import com.renmero.mobile.android.lib.checkout.usecase.SyncBasketUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.cow.domain.usecase.CowUseCase
import com.renmero.mobile.android.lib.giftcards.domain.usecase.RefreshGiftCard
import com.renmero.mobile.android.lib.giftcards.domain.usecase.RemoveGiftCard
import com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardMapper
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyCardUseCase
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyFetchUseCase
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.CheckoutToFormMapper
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.rokt.RoktEventHandler
import com.renmero.mobile.android.lib.slot.domain.SlotAddressUpdater
import com.renmero.mobile.android.lib.slot.domain.SlotSelectionSaver
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingEventTracker
import com.renmero.mobile.android.lib.slot.ui.SlotEventListener
import com.renmero.mobile.android.lib.slot.ui.mapper.DeliveryInfoMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.InputFieldMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotUiMapper
import com.renmero.mobile.android.lib.voucher.domain.VoucherListRepository
import com.renmero.mobile.android.lib.voucher.domain.VoucherRemoveRepository
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * This silences size warnings raised by the long constructor dependency list.
 */
@Suppress("LargeClass", "LongParameterList")
class CheckoutSummaryViewModel(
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
) : ViewModel(),
    SummaryViewModel,
    NotificationHandler by notificationsObservable {
    // This is null when "extraBookedSlot" was not passed in the saved state.
    private val bookedSlot = savedStateHandle.get<BookedSlot>("extraBookedSlot")
    // A missing "extraMinThresholdChanged" entry gives false instead of a null or a thrown error.
    private val isModifiable: Boolean = savedStateHandle.get<Boolean>("extraMinThresholdChanged") ?: false
    // This is null when "previousStep" is absent. The nullable type keeps that case visible to
    // callers.
    private val previousNavigationStep: CheckoutSummaryParams.PreviousNavigationStep? =
        savedStateHandle["previousStep"]

    // The screen starts in LoadingState, so the first value collectors of basketUiState receive is
    // a loading screen.
    private val summaryState = MutableStateFlow(
        CheckoutSummaryScreenState(
            checkoutSummaryState = CheckoutSummaryState.LoadingState(),
        ),
    )
    // The flow is seeded with an EventState wrapping null, so it has a value before any navigation
    // is posted.
    private val navigationEvents = MutableStateFlow(EventState<CheckoutSummaryNavigation>(null))

    private val paymentChecksState = MutableStateFlow(PaymentChecksModalState())
    // The seed wraps null, so no section is focused until a value is posted.
    private val focusedSectionState = MutableStateFlow(EventState<FocusedSection?>(null))
    // eventFlow is public and mutable, so callers outside this class can post events as well as
    // collect them.
    val eventFlow = MutableStateFlow(EventState<CheckoutSummaryEvent>(null))
    // A null value means no funding action. contentBlockState is derived only from whether this is
    // null.
    private val fundingActionState = MutableStateFlow(null as FundingAction?)

    // This is a read-only view, so collectors cannot write back into summaryState.
    val basketUiState = summaryState.asStateFlow()
    // This stays null until getErrorState() produces a value and the toolbar handler has mapped
    // it.
    val checkoutUiState = getErrorState()
        .map { state -> checkoutSummaryToolbarHandler.toToolbarState(state) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    // This exposes paymentChecksState read-only under this name.
    val snackbarEvents = paymentChecksState.asStateFlow()
    // This is true while a FundingAction is held and false while fundingActionState is null. It
    // also starts as false.
    val contentBlockState = fundingActionState
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    // This exposes navigationEvents read-only under this name.
    val pageViewIdState = navigationEvents.asStateFlow()

    // Every new page view id coming from analytics is tracked as it arrives.
    val analyticSourceIdState = analytics.pageViewIds()
        .filter { it != null }
        .map { requireNotNull(it) }
        .onEach { pageViewId -> trackPageView(pageViewId) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Kotlin runs property initializers and init blocks in declaration order, so every flow above
    // already exists when these calls run. The calls run once per instance, in the order listed.
    init {
        logSummary("screen opened")
        observeLoyaltyChanges()
        handlePreviousStep()
        openBookedSlot()
        resetPaymentSelection()
        observeFlowState()
        // The delegate runs inside viewModelScope, so it is cancelled when the ViewModel is
        // cleared. Each model it supplies is merged through update and copy, which keeps the other
        // screen fields and does not lose concurrent writes to summaryState.
        viewModelScope.launch {
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) {
                summaryState.update { state -> state.copy(contentBlockUiModel = it) }
            }
        }
    }
}
