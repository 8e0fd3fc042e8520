package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.getOrNull
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutEffect
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutFetchUseCase2
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentChecksUseCase
import com.renmero.mobile.android.feature.checkout.logging.CheckoutLogger
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker
import com.renmero.mobile.android.feature.checkout.ui.CheckoutOrderItemsMapper
import com.renmero.mobile.android.feature.checkout.ui.mapper.OrderItemsMatcher
import com.renmero.mobile.android.feature.checkout.ui.summary.PlaceOrderRequest
import com.renmero.mobile.android.feature.checkout.ui.summary.SummaryOutcome
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SummaryEffect
import com.renmero.mobile.android.lib.checkout.domain.CheckoutStateRepository
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.rokt.RoktEventHandler
import com.renmero.mobile.android.lib.slot.metrics.model.SlotBookingMetric
import com.renmero.mobile.android.lib.voucher.model.VoucherDetails
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class CheckoutSummaryViewModel(
    private val checkoutAnalytics: CheckoutSummaryAnalytics,
    private val resources: Resources,
    private val checkoutNavigator: CheckoutOrderItemsMapper,
    private val checkoutStateRepository: CheckoutStateRepository,
    private val contentBlockTracker: ContentBlockTracker,
    private val orderItemsMatcher: OrderItemsMatcher,
    private val performanceMonitor: CheckoutPerformanceTracker,
    private val paymentCheckUseCase: PaymentChecksUseCase,
    private val checkoutUseCase: CheckoutFetchUseCase2,
    private val roktEventHandler: RoktEventHandler,
    private val previousNavigationStep: CheckoutSummaryParams.PreviousNavigationStep?,
) : ViewModel(), SummaryViewModel, NotificationHandler {

    private val summaryState = MutableStateFlow(CheckoutSummaryScreenState())
    private val navigationEvents = MutableStateFlow<EventState<CheckoutSummaryEvent>?>(null)
    private val focusedSectionState = MutableStateFlow<EventState<SummaryStep>?>(null)
    /**
     * Holds the order request currently being placed; while it is non-null, further
     * onPlaceOrderResult calls are ignored.
     */
    private val fundingActionState = MutableStateFlow<PlaceOrderRequest?>(null)

    fun onPlaceOrderResult(placeOrderResult: CheckoutEffect.PlaceOrder) {
        // A non-null request means an order has already been submitted from this screen, so
        // repeated calls return here and only one placeOrder runs for this request.
        if (fundingActionState.value != null) return
        logSummary("placing order in place")
        val request = PlaceOrderRequest(
            selectedPaymentMethod = placeOrderResult.paymentMethod,
            shippingGroup = shippingGroups,
            autoBookSlot = canProceed(),
            checkoutGroupName = placeOrderResult.checkoutGroupName,
            checkoutGroupType = placeOrderResult.checkoutGroupType,
            selectedBillingAddressId = placeOrderResult.billingAddressId,
        )
        // The request is stored before the coroutine launches, so a second call arriving before
        // placeOrder completes already hits the guard above.
        fundingActionState.value = request
        onDetailsClicked()
        onSlotSelectionClicked()
        viewModelScope.launch {
            handleSummaryEvent(summaryEvents.placeOrder(request))
        }
    }

    override fun onNotificationAction(status: NotificationStatus, text: String) {
        viewModelScope.launch { notificationsHelper.showNotification(status, text) }
    }

    override fun onDeliveryChanged() {
        // Changing delivery moves focus back to the top section.
        focusedSectionState.value = EventState(SummaryStep.TOP)
    }

    fun handlePlaceOrderOutcome(result: SummaryOutcome) {
        when (result) {
            is SummaryOutcome.Completed -> showNavigationOutcome(result)
            is SummaryOutcome.Failure -> handleFailure(result)
            is SummaryOutcome.Challenge -> showPaymentChallenge(result.challenge)
        }
    }

    fun refreshPaymentMethods() {
        logSummary("payment methods refresh requested")
        onReload()
    }

    override fun setExpanded(checked: Boolean) {
        // Only checking the box is tracked; unchecking still updates the state but sends no event.
        if (checked) trackCheckboxClick()
        summaryState.updateCheckoutState {
            setSummaryLoaded(checked, it)
        }
    }

    fun handlePreviousStep() {
        when (previousNavigationStep) {
            // With no known previous step, entry into checkout is not tracked.
            null -> {}
            CheckoutSummaryParams.PreviousNavigationStep.BASKET -> trackGoToCheckoutFromBasket()
            CheckoutSummaryParams.PreviousNavigationStep.SLOT_BOOKING -> trackGoToCheckoutFromSlot()
        }
    }

    fun removeVoucher(voucher: VoucherDetails, paymentCheckIds: List<String>): Unit = with(voucher) {
        logSummary("voucher remove requested")
        // The removing flag is set before the coroutine starts, so the UI reflects the pending
        // removal straight away.
        setVoucherRemoving(voucherId = id, currentlyRemoving = true)
        viewModelScope.launch {
            performanceMonitor.trackLegacyEvent()
            // The removal is tied to the current analytics page view id.
            val result = checkoutAnalytics.currentPageViewId.let { viewId ->
                voucherUseCase.removeVouchers(viewId = viewId, voucherId = id, checks = paymentCheckIds)
            }
            (result as? Result.Success)?.data?.let {
                performanceMonitor.trackLegacyFailure()
                onNotificationAction(
                    status = NotificationStatus.SUCCESS,
                    text = resources.getString(ResourceIds.voucherRemovedMessage),
                )
                checkoutAnalytics.trackVoucherRedeem(voucher = voucher)
                checkoutAnalytics.trackPromotionRemoval(
                    orderId = it.orderId,
                    correlationId = currentBasketUseCase()?.checkoutCorrelationId,
                    promotionId = id,
                )
            }
            (result as? Result.Failure)?.error?.let { error ->
                performanceMonitor.trackLegacyFailure(msg = "Failed to remove voucher", throwable = error)
                // On failure the error and voucher id are handed on so that voucher's removal can
                // be handled.
                handleVoucherRemoved(error = error, voucherId = id)
            }
        }
    }

    override fun onClearSlotSelection() {
        summaryState.updateCheckoutState { clearSlotSelection(it) }
    }

    override fun onShippingGroupChanged(shippingGroupData: ShippingGroupData?) {
        logSummary("delivery change clicked")
        trackBasketSlotSelection()
        // An explicit argument wins; otherwise the group is derived from the current summary, and
        // it can still be null if no summary is loaded.
        val sgd = shippingGroupData ?: toShippingGroupDataOrNull(summaryState.getCheckoutState()?.summaryDataInfo)
        viewModelScope.launch {
            slotMetrics.trackSlotBookingMetric(
                coreMetricName = SlotBookingMetric.CHECKOUT,
                checkoutFlow = bookedSlot?.deliveryMethod,
            )
            // The metric is sent before the shipping group is applied, in the same coroutine, so
            // the two always happen in that order.
            applyShippingGroup(sgd, isJaEnabled())
        }
    }

    /**
     * On failure the error is logged, mapped into screen state and reported, and null is returned;
     * on success the accepted terms are returned unchanged.
     */
    fun handleTermsResult(result: Result<TermsAcceptance, Throwable>): TermsAcceptance? {
        when (result) {
            is Result.Failure -> {
                CheckoutLogger.logCheckoutError(
                    Timber,
                    message = "terms and conditions fetch failed",
                    throwable = result.error,
                )
                summaryState.updateStateUnchecked { mapVoucherError(result.error, it) }
                performanceMonitor.trackSummaryFailure(
                    msg = "Failed to fetch terms and conditions",
                    throwable = result.error,
                )
            }
            else -> Unit
        }
        return result.getOrNull()
    }

    fun canPlaceOrder(checkoutSummaryData: CheckoutSummaryData): Boolean =
        paymentCheckUseCase(
            paymentChecks = checkoutSummaryData.paymentChecks,
            simplifiedPaymentChecks = checkoutSummaryData.simplifiedPaymentChecks,
        )

    override fun onAcceptTerms() {
        onPaymentCheckAccepted(accepted = true)
        // Accepting terms records the acceptance first and then navigates back.
        onBackClicked()
    }

    fun trackCheckboxClick() {
        checkoutAnalytics.trackSummaryLoad()
    }

    override fun onVoucherEntered(url: String) {
        logSummary("savings info clicked")
        navigationEvents.value = EventState(CheckoutSummaryEvent.Url(url))
    }

    /**
     * Same contract as handleTermsResult: failures update the screen and return null, and
     * successes return the effect.
     */
    fun handleInitialPaymentResult(
        result: Result<SummaryEffect, Throwable>,
    ): SummaryEffect? {
        when (result) {
            is Result.Failure -> {
                CheckoutLogger.logCheckoutError(
                    Timber,
                    message = "unified initial payment state failed",
                    throwable = result.error,
                )
                summaryState.updateStateUnchecked { mapGiftCardError(result.error, it) }
                performanceMonitor.trackSummaryFailure(
                    msg = "Failed to fetch initial payment method",
                    throwable = result.error,
                )
            }
            else -> Unit
        }
        return result.getOrNull()
    }

    fun trackCheckBoxLabel(checkBoxLabel: String?) {
        checkoutAnalytics.trackAgeCheck(ageValue = checkBoxLabel)
    }

    override fun onShippingGroupRemoved(billingAddress: BillingAddress?) {
        logSummary("billing address button clicked")
        navigationEvents.value = EventState(
            CheckoutSummaryEvent.BillingAddress(
                billingAddress = billingAddress,
            ),
        )
    }

    fun onBasketChanged(previousBasket: SummaryDataInfo, basketState: SummaryDataInfo) {
        val previousLabel = previousBasket.ageConfirmationUiModel?.ageConfirmationLabel
        val currentLabel = basketState.ageConfirmationUiModel?.ageConfirmationLabel
        // Tracking fires only on a real change, including a label appearing or disappearing, so
        // reloading an identical basket sends no event.
        if (previousLabel != currentLabel) {
            trackCheckBoxLabel(currentLabel)
        }
    }

    override fun onRefresh() {
        logSummary("invalid slot dialog requested")
        // The dialog gets the shipping group from the current summary, which is null if no summary
        // is loaded.
        val model = toShippingGroupDataOrNull(summaryState.getCheckoutState()?.summaryDataInfo)
        showInvalidSlotDialog(model)
    }

    override fun onSectionToggled() {
        logSummary("loyalty payment button clicked")
        // currentState is captured before the loading state is applied, so both the success and
        // failure branches below can put the screen back exactly as it was.
        summaryState.value.let { currentState ->
            if (summaryState.getCheckoutState()?.termsAndConditions?.isRestricted == true) {
                logSummary("loyalty payment restricted")
                onNotificationAction(
                    status = NotificationStatus.WARNING,
                    text = resources.getString(ResourceIds.loyaltyPaymentRestrictedMessage),
                )
                // Wallet selection is tracked only when a primary payment check id exists.
                summaryState.getPrimaryPaymentCheckId()?.let {
                    checkoutAnalytics.trackWalletSelection(id = it)
                }
            } else {
                val appliedPoints = summaryState.getCheckoutState()?.termsAndConditions?.appliedPoints
                checkoutAnalytics.trackLoyaltyPoints(points = appliedPoints)
                viewModelScope.launch {
                    // The screen shows a loading state while the loyalty fetch is running, and the
                    // captured state replaces it when the fetch returns.
                    summaryState.applyToFlow { CheckoutSummaryState.LoadingState() }
                    when (val result = loyaltyUseCase2.fetch()) {
                        is Result.Success -> {
                            // Restore the state captured before loading started.
                            summaryState.update {
                                currentState
                            }
                            loadingFlow.value = EventState(
                                CheckoutSummaryEvent.Loyalty(
                                    loyaltyData = result.data,
                                    basketSummary = getBasketSummary(summaryState),
                                    appliedPoints = appliedPoints,
                                ),
                            )
                        }
                        is Result.Failure -> {
                            // A failed fetch also restores the pre-loading state before offering a
                            // retry, so the screen never stays stuck on loading.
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
}
