package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutBasket
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.domain.model.PaymentChecksState
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutStatusUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentCheckSelector
import com.renmero.mobile.android.feature.checkout.logging.logCheckoutError
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksModalState
import com.renmero.mobile.android.feature.checkout.ui.summary.PlaceOrderResult
import com.renmero.mobile.android.feature.checkout.ui.summary.logPaymentFlow
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksModalData
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksPayment
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApiException
import com.renmero.mobile.android.lib.checkout.ui.ErrorResourceProvider
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.cow.domain.usecase.CowUseCase
import com.renmero.mobile.android.lib.giftcards.ui.model.NotificationMessage
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyFetchUseCase
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.CheckoutToFormMapper
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData
import com.renmero.mobile.android.lib.rokt.RoktEventHandler
import com.renmero.mobile.android.lib.slot.domain.SlotAddressUpdater
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingEventTracker
import com.renmero.mobile.android.lib.slot.ui.mapper.InputFieldMapper
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import com.renmero.mobile.core.basket.domain.model.hasExpiredSlot
import com.renmero.mobile.core.basket.domain.model.hasInvalidSlot
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This backs the checkout summary screen. It also acts as a NotificationHandler by forwarding
 * notification calls to basketEvents.
 */
internal class CheckoutSummaryViewModel(
    private val checkoutUseCase: CheckoutStatusUseCase,
    private val cowUseCase: CowUseCase,
    private val slotUseCase: SlotAddressUpdater,
    private val contentBlockHelper: ContentBlockTracker,
    private val slotMetrics: SlotBookingEventTracker,
    private val isEligibleForPharmacyForm: CheckoutToFormMapper,
    private val checkoutAnalytics: CheckoutSummaryAnalytics,
    private val loyaltyUseCase: LoyaltyFetchUseCase,
    private val performanceMonitor: CheckoutPerformanceTracker,
    private val performanceTracker: PerformanceTracer,
    private val slotUiMapper: InputFieldMapper,
    private val paymentChecksValidator: PaymentCheckSelector,
    private val roktManager: RoktEventHandler,
    private val checkoutErrorMapper: ErrorResourceProvider,
    private val basketEvents: NotificationHandler,
    private val resources: Resources,
) : ViewModel(),
    SummaryViewModel,
    NotificationHandler {
    private val summaryState: MutableStateFlow<CheckoutSummaryState> = MutableStateFlow(CheckoutSummaryState.InitialLoadingState)
    /**
     * The UI state is derived from summaryState and started eagerly, so it tracks the state even
     * with no collector. It is null until the first mapping runs, and null again whenever the
     * state is not a success state.
     */
    private val uiStateFlow: StateFlow<SummaryUiState?> =
        summaryState.map { toUiState(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Being a StateFlow, this keeps only the latest event. An event assigned before a collector
     * reads it replaces any earlier unread one.
     */
    val navigationEvents: MutableStateFlow<EventState<CheckoutSummaryEvent>?> = MutableStateFlow(null)
    private val paymentChecksState: MutableStateFlow<PaymentChecksModalState?> = MutableStateFlow(null)
    private val eventFlow = MutableStateFlow<Int?>(null)
    private val fundingActionState: MutableStateFlow<Int?> = MutableStateFlow(null)

    fun showGenericErrorNotification(error: Throwable) {
        logSummary("error notification shown")
        showMessages(
            listOf(NotificationMessage(NotificationStatus.ERROR, checkoutErrorMapper.getErrorString(error), "GENERIC_ERROR")),
        )
    }

    override fun onPaymentCheckClicked() {
        logSummary("payment check button clicked")
        // This does nothing unless the summary is in a success state. The modal gets the payment
        // method id and the order's payment total, and opening is tracked before it becomes
        // visible.
        val state = summaryState.successState()
        if (state != null) {
            val payment = state.paymentChecksSection.payment
            val modalData = PaymentChecksModalData(payment.method.id, state.summary.payment.total.amount)
            trackPaymentChecksOpened(state.summary.orderId)
            paymentChecksState.value = PaymentChecksModalState(isVisible = true, data = modalData)
        }
    }

    /**
     * This is false whenever the summary is not in a success state, including while loading or
     * after an error.
     */
    override fun isPaymentCheckAvailable(): Boolean {
        val state = summaryState.successState()
        if (state != null) {
            return state.isPaymentCheckAvailable
        }
        return false
    }

    override fun uiState(): StateFlow<SummaryUiState?> = uiStateFlow

    fun onSummaryLoadFailed(error: Throwable) {
        logSummary("checkout loading error handled")
        // A CheckoutApiException leaves checkout without logging or an error state. Other failures
        // are logged and turned into an error state. The performance error is tracked in both
        // cases.
        if (error is CheckoutApiException) {
            navigationEvents.value = EventState(CheckoutSummaryEvent.ExitCheckout)
        } else {
            Timber.logCheckoutError("checkout summary load failed", error)
            summaryState.updateState { toErrorState(error, it) }
        }
        performanceMonitor.trackError("Failed to fetch checkout summary", error)
    }

    fun showInvalidSlotDialog(shippingGroupData: ShippingGroupData) {
        logSummary("invalid slot dialog shown")
        navigationEvents.value = EventState(CheckoutSummaryEvent.InvalidSlot(shippingGroupData))
    }

    override fun onPaymentDetailsCollapsed() {
        summaryState.updateSuccessState { it.withPaymentDetailsExpanded(false) }
    }

    override fun onPaymentDetailsExpanded() {
        summaryState.updateSuccessState { it.withPaymentDetailsExpanded(true) }
    }

    override fun onRemoveGiftCardClicked(fundingInstrumentId: String) {
        checkoutAnalytics.trackGiftCardRemoved(summaryState.orderId())
        // The removing flag is set before the request is launched. A failure is passed on with the
        // same id so the matching instrument can be handled.
        setFundingInstrumentRemoving(fundingInstrumentId, true)
        viewModelScope.launch {
            val result = giftCardBalanceUseCase(checkoutSession.sessionId, fundingInstrumentId)
            if (result is Result.Failure) {
                handleFundingError(result.error, fundingInstrumentId)
            }
        }
    }

    override fun onAgeVerificationCancelled() {
        logSummary("age verification cancelled")
        navigationEvents.value = EventState(CheckoutSummaryEvent.AgeVerificationCancelled)
    }

    fun showCheckoutInfo() {
        showMessage(NotificationStatus.INFO, resources.getString(ResourceIds.checkoutInfo))
    }

    fun showWarning(messageResId: Int) {
        showMessage(NotificationStatus.WARNING, resources.getString(messageResId))
    }

    /**
     * This returns an empty list when there is no success state or no gift card items.
     */
    fun giftCardItems(): List<*> {
        val items = summaryState.successState()?.summary?.giftCards?.items
        return items ?: emptyList<Any>()
    }

    fun onOrderPlaced(outcome: PlaceOrderResult.Completed) {
        navigationEvents.value = EventState(CheckoutSummaryEvent.OrderPlaced(outcome.orderId, outcome.order))
    }

    fun checkPaymentChecksChanged(
        paymentChecksState: PaymentChecksState.Available,
        paymentChecksPayment: PaymentChecksPayment,
    ) {
        // The notice is shown before the reload starts, and nothing happens when the validator
        // reports no change.
        if (paymentChecksValidator.needsUpdate(paymentChecksState, paymentChecksPayment)) {
            showMessage(NotificationStatus.INFO, resources.getString(ResourceIds.paymentChecksUpdated))
            reloadSummary()
        }
    }

    override fun onFinancingOptionSelected(optionId: String) {
        logPaymentFlow("financing plan option selected $optionId")
        summaryState.updateSuccessState { it.withFinancingOption(optionId) }
    }

    override fun addNotification(status: NotificationStatus, text: CharSequence, closeAction: () -> Unit) {
        basketEvents.addNotification(status, text, closeAction)
    }

    fun trackContentBlockPageView(pageViewId: UUID) {
        contentBlockHelper.trackPageView(pageViewId)
    }

    fun showErrorMessage(message: String) {
        showMessage(NotificationStatus.ERROR, message)
    }

    override fun onGiftCardsViewed() {
        checkoutAnalytics.trackGiftCardsViewed(summaryState.orderId())
    }

    fun checkPharmacyForm(basket: CheckoutBasket) {
        val form = isEligibleForPharmacyForm.getPharmacyForm(basket)
        if (form != null) {
            navigationEvents.value = EventState(CheckoutSummaryEvent.PharmacyForm(form))
        }
    }

    override fun onPaymentCheckSelected(check: PaymentCheck) {
        // The modal is closed and the selection recorded before the checks are reloaded for the
        // chosen id.
        closePaymentChecks()
        setSelectedPaymentCheck(check)
        loadPaymentChecks(check.id, true)
    }

    /**
     * Only a success state yields UI data. Loading and error states both map to null, so callers
     * cannot tell them apart from this value alone.
     */
    fun toUiState(state: CheckoutSummaryState): SummaryUiState? {
        val successState = state as? CheckoutSummaryState.SuccessState
        return if (successState != null) {
            SummaryUiState(
                successState.summary.payment,
                successState.isPaymentCheckAvailable,
                successState.isPlaceOrderEnabled,
                successState.totals,
            )
        } else {
            null
        }
    }

    override fun onOrderItemsExpanded(expanded: Boolean) {
        checkoutAnalytics.trackOrderItemsExpanded(expanded)
    }

    /**
     * An invalid slot takes precedence. The early return means an expired-slot check never runs
     * once the invalid-slot dialog is shown for the same basket.
     */
    fun checkSlotValidity(basket: CheckoutBasket) {
        val groups = basket.delivery.groups
        if (groups.hasInvalidSlot()) {
            showInvalidSlotDialog(firstInvalidShippingGroup(basket))
            return
        }
        if (groups.hasExpiredSlot()) {
            handleExpiredSlot(basket)
        }
    }

    fun onPaymentCheckDeselected(check: PaymentCheck) {
        clearSelectedPaymentCheck(check)
        // Reloading with a null id requests checks with no check selected.
        loadPaymentChecks(null, true)
    }

    fun setSelectedPaymentCheck(check: PaymentCheck) {
        summaryState.updateSuccessState { it.withSelectedPaymentCheck(check) }
    }

    override fun observeNotifications() = basketEvents.observeNotifications()

    /**
     * The loading flag is set before the call and cleared on both success and failure. On success,
     * the voucher section is hidden when no vouchers exist.
     */
    fun loadVoucherAvailability(): Job = viewModelScope.launch {
        summaryState.updateSuccess { it.withVouchersLoading(true) }
        val result = voucherDomainUseCase.hasVouchers()
        if (result is Result.Success) {
            val hasVouchers = result.data
            summaryState.updateSuccess { it.withVouchersHidden(!hasVouchers).withVouchersLoading(false) }
        }
        if (result is Result.Failure) {
            summaryState.updateSuccess { it.withVouchersLoading(false) }
            showMessage(NotificationStatus.ERROR, resources.getString(ResourceIds.voucherLoadError))
        }
    }

    /**
     * The funding action and loading indicator are cleared before dispatching, for every failure
     * kind. Only the message branch also calls resetPlaceOrder.
     */
    fun onPlaceOrderFailed(failure: PlaceOrderResult.Failure) {
        fundingActionState.value = null
        hideLoading()
        when (failure) {
            is PlaceOrderResult.Failure.Message -> {
                showMessage(NotificationStatus.ERROR, failure.message)
                resetPlaceOrder()
            }
            // Both restriction failures use the same dialog. The flag is true for a cart
            // restriction and false for a product restriction.
            PlaceOrderResult.Failure.CartRestriction -> showRestrictionDialog(true)
            PlaceOrderResult.Failure.ProductRestriction -> showRestrictionDialog(false)
            PlaceOrderResult.Failure.SlotUnavailable -> onSlotUnavailable()
            PlaceOrderResult.Failure.PaymentDeclined -> onPaymentDeclined()
            is PlaceOrderResult.Failure.Error -> {
                navigationEvents.value = EventState(CheckoutSummaryEvent.PlaceOrderError(failure.error))
            }
        }
    }

    fun setFundingInstrumentApplying(fundingInstrumentId: String, currentlyApplying: Boolean) {
        summaryState.updateSuccessState { it.withFundingInstrumentApplying(fundingInstrumentId, currentlyApplying) }
    }

    fun onDeliveryPriceChecked(deliveryPriceChanged: Boolean) {
        if (!deliveryPriceChanged) {
            return
        }
        // The notification is added from a coroutine in viewModelScope, so it is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            basketEvents.addNotification(NotificationStatus.INFO, resources.getString(ResourceIds.deliveryPriceChanged))
        }
    }

    fun onPromoSelected(analyticsData: AnalyticsData.StandardAnalyticsData) {
        val orderReference = analyticsData.orderReference
        val cartId = analyticsData.cartId
        checkoutAnalytics.trackPromoClicked(orderReference, cartId)
        summaryState.updateSuccessState { it.withPromoSelected() }
    }

    fun loadOrderItems(
        groupName: String,
        itemsPerGroups: List<CheckoutBasket.ItemsPerGroup>,
        items: List<CheckoutBasket.Item>,
    ): Job = viewModelScope.launch {
        // When the ORDER_ITEMS flag is off, the job completes without fetching. A failed fetch
        // leaves the current items unchanged.
        if (!featureFlags.isEnabled(FeatureFlag.ORDER_ITEMS)) {
            return@launch
        }
        val result = getOrderItemsUseCase(items)
        if (result is Result.Success) {
            applyOrderItems(orderItemsMapper.map(groupName, itemsPerGroups, result.data))
        }
    }

    override fun showCheckoutSuccess() {
        showMessage(NotificationStatus.SUCCESS, resources.getString(ResourceIds.checkoutSuccess))
    }

    override fun showRestrictions(restrictions: List<String>) {
        // Each restriction becomes its own error message, so an empty list shows nothing.
        for (restriction in restrictions) {
            showMessage(NotificationStatus.ERROR, restriction)
        }
    }

    fun stopSlotBookingTrace() {
        performanceTracker.stopTrace("goToCheckoutFromSlotBookingPerformance")
    }

    fun onLoyaltyRedeemRequested() {
        logSummary("loyalty redeem requested")
        // Without an order id there is nothing to redeem against, so a warning is shown instead of
        // navigating.
        val orderId = summaryState.orderId()
        if (orderId != null) {
            navigationEvents.value = EventState(CheckoutSummaryEvent.RedeemLoyalty(orderId))
            return
        }
        showErrorNotification(Exception(), NotificationStatus.WARNING)
    }

    fun setPaymentCheckRemoving(removing: Boolean, paymentCheckId: String) {
        summaryState.updateSuccessState { it.withPaymentCheckRemoving(removing, paymentCheckId) }
    }

    /**
     * This is null when there are no messages.
     */
    override fun firstMessage(): String? = messages().firstOrNull()

    fun stopBasketTrace() {
        performanceTracker.stopTrace("goToCheckoutFromBasketPerformance")
    }
}
