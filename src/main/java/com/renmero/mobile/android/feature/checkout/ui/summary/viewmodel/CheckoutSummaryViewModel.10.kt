package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutDialogAction
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutFetchUseCase2
import com.renmero.mobile.android.feature.checkout.model.CheckoutSummaryStateMapper
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksModalState
import com.renmero.mobile.android.feature.checkout.ui.summary.PlaceOrderInteractor
import com.renmero.mobile.android.feature.checkout.ui.summary.PlaceOrderRequest
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksDetails
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SummaryEffect
import com.renmero.mobile.android.feature.checkout.ui.summary.model.UnifiedPaymentState
import com.renmero.mobile.android.lib.address.ui.BillingAddressInfo
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketItemMapper
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult.CheckoutOrder
import com.renmero.mobile.android.lib.checkout.ui.Dismissible
import com.renmero.mobile.android.lib.checkout.usecase.ClearCheckoutUseCase
import com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardMapper
import com.renmero.mobile.android.lib.rokt.RoktPlacementModel
import com.renmero.mobile.android.lib.slot.domain.SlotAddressUpdater
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.ui.SlotEventListener
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.BasketItems
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
internal class CheckoutSummaryViewModel(
    private val checkoutAnalytics: CheckoutSummaryAnalytics,
    private val resources: Resources,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val giftCardMapper: GiftCardMapper,
    private val performanceTracker: PerformanceTracer,
    private val clearCheckoutUseCase: ClearCheckoutUseCase,
    private val bookedSlotNotificationsDelegate: SlotEventListener,
    private val basketMapper: BasketItemMapper,
    private val ageRestrictionBannerVisibilityProvider: Dismissible,
    private val slotAddressUpdater: SlotAddressUpdater,
    private val basketEvents: NotificationHandler,
    private val summaryStateMapper: CheckoutSummaryStateMapper,
    private val performanceMonitor: CheckoutPerformanceTracker,
    private val checkoutFetchUseCase: CheckoutFetchUseCase2,
    private val placeOrderDelegate: PlaceOrderInteractor,
    private val bookedSlot: BookedSlot?,
    private val isModifiable: Boolean,
) : ViewModel(),
    SummaryViewModel,
    NotificationHandler {
    /**
     * Starts from a default state so collectors have a value before populateSummary runs.
     */
    private val _summaryState: MutableStateFlow<CheckoutSummaryState> = MutableStateFlow(createState())
    /**
     * Starts as an empty Idle event, so no navigation is pending on creation.
     */
    private val navigationEvents: MutableStateFlow<EventState<CheckoutSummaryEvent>> =
        MutableStateFlow(CheckoutSummaryEvent.Idle.emptyEvent())
    private val paymentChecksState: MutableStateFlow<PaymentChecksModalState> =
        MutableStateFlow(PaymentChecksModalState())

    /**
     * Holds the order request awaiting a payment result. Stays null until a request is stored, and
     * handlePaymentResult ignores results while it is null.
     */
    private val fundingActionState: MutableStateFlow<PlaceOrderRequest?> = MutableStateFlow(null)

    /**
     * Must be assigned before errorState is read. That getter returns this property, so reading it
     * first throws UninitializedPropertyAccessException.
     */
    lateinit var basketUiState: StateFlow<Any?>

    override fun clear() {
        basketEvents.clear()
    }

    // Public

    fun populateSummary(
        basket: CheckoutSummaryData,
        initialPaymentState: SummaryEffect,
        termsAndConditionsState: TermsAcceptance,
        billingAddressInfo: BillingAddressInfo,
        deliveryOptions: DeliveryOptions,
        toggleablePromotions: BasketItems,
        orderItemsUiModel: OrderItemsUiModel?,
        roktPlacementModel: RoktPlacementModel,
    ) {
        // The navigation event is reset to Idle only when the basket can be placed. Otherwise the
        // pending event is left as it was.
        if (canPlaceOrder(basket)) {
            navigationEvents.value = EventState<CheckoutSummaryEvent>(CheckoutSummaryEvent.Idle)
        }
        val paymentState: UnifiedPaymentState = initialPaymentState.unifiedPaymentState
        val bottomSheetState: SmallOrderChargeBottomSheetState? =
            basket.smallOrderCharge?.let(basketMapper::map)

        val summaryData: SummaryDataInfo = summaryStateMapper.buildSummaryState(
            checkout = basket,
            deliveryOptions = deliveryOptions,
            basketItems = toggleablePromotions,
            preOrderItems = orderItemsUiModel,
        )

        // Passes the current state as `state`, so createState can build the new summary from the
        // previous one rather than from scratch.
        _summaryState.updateUnchecked {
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

        trackBasketItems()
        trackCheckBoxLabel(summaryData.ageConfirmationUiModel?.ageConfirmationLabel)
        // These calls run after the summary state has been replaced, so they see the data just
        // mapped.
        handleUnifiedPaymentState(paymentState)
        onPaymentChecksStateChanged(
            summaryData.discountCardState.paymentChecks,
            paymentState.paymentChecksPayment,
        )

        // Item groups are built from the basket only when no prebuilt order items were supplied.
        if (orderItemsUiModel == null) {
            loadItemGroups(
                basket.shippingGroupDisplayName,
                basket.itemsPerGroups,
                basket.items,
            )
        }

        selectPaymentDefault(
            paymentSelection = paymentState.selection,
            selectionState = initialPaymentState.selectionState,
        )

        // The shown event is tracked last, after state, payment handling and item groups are set
        // up.
        trackSummaryDataShown(summaryData)
    }

    override fun onDetailsClicked() {
        logSummary("place order trace started")
        performanceTracker.stopTrace(PERFORMANCE_TRACE_NAME)
    }

    override fun onEmptyStateShown() {
        _summaryState.updateCheckoutState { it.clearError() }
    }

    fun handleGiftCards(checkoutSummaryData: CheckoutSummaryData) {
        val giftCards = checkoutSummaryData.giftCards
        val isGiftCardEnabled = featureFlags.isEnabled(FeatureFlag.GIFT_CARDS_DEV)
        // Gift cards are handled only when the flag is on and the summary has gift cards.
        // Otherwise nothing happens.
        if (isGiftCardEnabled && giftCards != null) {
            onGiftCardsChanged(giftCards.items, checkoutSummaryData.checkoutCorrelationId)
        }
    }

    fun showPaymentChecks() {
        // Without a checkout state the modal is not shown and nothing is tracked.
        val state = _summaryState.getCheckoutState() ?: return

        val paymentChecksDetails = PaymentChecksDetails(
            selectedMethods = state.summaryDataInfo.discountCardState.paymentChecks.selection.selectedMethods,
            orderValue = state.summaryDataInfo.summary.paymentChecks.orderValue,
        )
        trackOrderPlaced(state.summaryDataInfo.orderId)
        this.paymentChecksState.value = PaymentChecksModalState(
            isVisible = true,
            paymentChecksDetails = paymentChecksDetails,
        )
    }

    fun isPaymentCheckEnabled(): Boolean = ageRestrictionBannerVisibilityProvider.isDismissible

    override fun onCleared() {
        // Runs whenever the ViewModel is cleared and reports the screen being left through the
        // failure tracker.
        performanceMonitor.trackSummaryFailure(ON_CLEARED_MESSAGE)
        super.onCleared()
    }

    fun onAddVoucherRequested() {
        logSummary("voucher add requested")
        checkoutAnalytics.trackVoucherClear()
        // With the flag on, voucher status is refreshed. With it off, only the loading flag is
        // cleared.
        if (featureFlags.isEnabled(FeatureFlag.VOUCHER_MARKETING_CONSENTS)) {
            refreshVoucherStatus()
        } else {
            _summaryState.updateCheckoutState(CheckoutSummaryState::clearLoading2)
        }
    }

    fun showGenericError2() {
        onNotificationAction(
            NotificationStatus.ERROR,
            resources.getString(ResourceIds.genericErrorMessage),
        )
    }

    override fun onSlotChanged(deliveryOptions: DeliveryOptions) {
        // The slot is applied to state before the payment check update and onResume, so both work
        // from the new delivery options.
        _summaryState.updateCheckoutState { state -> state.applySlotState(deliveryOptions) }
        updatePaymentCheck(paymentReference, isModifyingPaymentCheck = false)
        @Suppress("InjectDispatcher")
        viewModelScope.launch {
            basketEvents.addNotification(
                NotificationStatus.SUCCESS,
                resources.getString(ResourceIds.slotUpdatedMessage),
            )
        }
        onResume()
    }

    fun onRefreshRequested() {
        refresh()
    }

    fun openBookedSlot() {
        // Does nothing when no booked slot was supplied.
        bookedSlotNotificationsDelegate.onBookedSlotUpdated(isModifiable, bookedSlot ?: return, basketEvents)
    }

    override fun onDeliveryOptionSelected(
        discountAction: CheckoutDialogAction,
    ) {
        when (discountAction) {
            CheckoutDialogAction.AddLoyalty -> onLoyaltyRedeem()
            CheckoutDialogAction.RemoveLoyalty -> removeLoyaltyAsync()
            CheckoutDialogAction.AddPaymentCheck -> showPaymentChecks()
            CheckoutDialogAction.AddVoucher -> onAddVoucherRequested()
            is CheckoutDialogAction.RemovePaymentCheck -> onPaymentCheckRemoved(discountAction.paymentCheck)
            is CheckoutDialogAction.RemoveVoucher -> removeVoucher(discountAction.voucher, shippingGroups)
            is CheckoutDialogAction.EditDiscounts -> trackPromoSelected(discountAction.analyticsData)
        }
    }

    fun handleCheckoutResult(
        result: CheckoutOrder,
        request: PlaceOrderRequest,
    ) {
        // Runs before the success result is built and navigation is shown.
        onSlotSelectionClicked()
        val param = placeOrderDelegate.buildSuccessResult(result, request)
        showNavigationOutcome(param)
    }

    fun onGiftCardsChanged(changes: List<*>, orderId: String) {
        val restrictions = giftCardMapper.mapRestrictions(changes)
        showNotifications(restrictions, orderId)
    }

    fun handlePaymentResult(result: PaymentResult) {
        // A payment result that arrives while no PlaceOrderRequest is stored is dropped, with no
        // success or failure handling.
        val request = fundingActionState.value ?: return

        when (result) {
            is PaymentResult.Completed -> {
                // This cast throws ClassCastException if a completed payment carries anything
                // other than a CheckoutOrder.
                handleCheckoutResult(result.value as CheckoutOrder, request)
            }
            is PaymentResult.Failed -> {
                val params = placeOrderDelegate.buildErrorResult(result.failure, request)
                handleFailure(params)
            }
        }
    }

    /**
     * Exposes basketUiState as the error state, so it follows whatever flow was assigned there.
     */
    override val errorState: StateFlow<Any?>
        get() = basketUiState

    override fun setVisible(savePaymentMethod: Boolean) {
        _summaryState.updateCheckoutState { state -> state.withRemovingFlag(savePaymentMethod) }
    }

    fun setDeliveryAssetsVisible(show: Boolean, onlyDeliveryAssets: Boolean) {
        _summaryState.updateCheckoutState { state -> state.applyDeliveryDetails(show, onlyDeliveryAssets) }
    }

    companion object {
        private const val ON_CLEARED_MESSAGE = "User left the screen"
        private const val PERFORMANCE_TRACE_NAME = "placeOrderPerformance"
    }
}
