package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutStatusUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentCheckSelector
import com.renmero.mobile.android.feature.checkout.ui.CheckoutOrderItemsMapper
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksModalState
import com.renmero.mobile.android.feature.checkout.ui.summary.PaymentSelectionPresenter
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUpdateState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SelectionState
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.lib.rokt.RoktEvent
import com.renmero.mobile.android.lib.rokt.RoktEventHandler
import com.renmero.mobile.android.lib.slot.domain.SlotAddressUpdater
import com.renmero.mobile.android.lib.slot.ui.mapper.DeliveryInfoMapper
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View model of the checkout summary screen.
 */
class CheckoutSummaryViewModel : ViewModel(), SummaryViewModel, NotificationHandler {

    private lateinit var analytics: CheckoutSummaryAnalytics
    private lateinit var resources: Resources
    private lateinit var featureFlags: IsFeatureEnabledUseCase
    private lateinit var orderItemsMapper: CheckoutOrderItemsMapper
    private lateinit var deliveryInfoMapper: DeliveryInfoMapper
    private lateinit var slotAddressUpdater: SlotAddressUpdater
    private lateinit var notificationHandler: NotificationHandler
    private lateinit var basketSnapshotProvider: BasketSnapshotProvider
    private lateinit var paymentCheckSelector: PaymentCheckSelector
    private lateinit var checkoutStatusUseCase: CheckoutStatusUseCase
    private lateinit var checkoutSummaryPaymentDelegate: PaymentSelectionPresenter
    private lateinit var roktManager: RoktEventHandler
    private lateinit var summaryState: MutableStateFlow<CheckoutSummaryState>
    private lateinit var uiStateFlow: MutableStateFlow<CheckoutSummaryState>
    private lateinit var paymentChecksState: MutableStateFlow<PaymentChecksModalState>
    private lateinit var eventFlow: MutableStateFlow<Any?>
    private lateinit var paymentStateFlow: StateFlow<Any?>

    fun redeemPaymentCheck(paymentCheckId: String?) {
        // A null id returns before any state change, so the modal keeps its current flags and no
        // order is submitted.
        paymentCheckId ?: return

        logSummary("payment check redeem requested")
        // Loading is raised before the coroutine starts, so the modal shows progress while
        // submitOrder suspends; both the Failure and Success branches clear it.
        paymentChecksState.value = paymentChecksState.value.copy(loading = true)

        viewModelScope.launch {
            val result = summaryUseCases.submitOrder(
                analytics.currentPageViewId,
                paymentCheckId,
            )
            if (result is Result.Failure) {
                // On failure the modal stays visible with loading off, and the retry path runs.
                paymentChecksState.value = paymentChecksState.value.copy(loading = false)
                onRetryClicked()
            }
            if (result is Result.Success) {
                val checkout = result.data
                paymentChecksState.value = paymentChecksState.value.copy(visible = false, loading = false)
                // If any check in the response is not redeemable, the error message is shown
                // instead, and the slot reload and success notice are skipped.
                if (checkout.simplifiedPaymentChecks.notRedeemable.isNotEmpty()) {
                    showErrorMessage(resources.getString(ResourceIds.paymentChecksNotRedeemedMessage))

                } else {
                    handleSlotReload()
                    onNotificationAction(
                        NotificationStatus.SUCCESS,
                        resources.getString(ResourceIds.paymentChecksAppliedMessage),
                    )
                }
            }
        }
    }

    override fun onOrderUpdated(selectedPaymentCheck: PaymentCheck?) {
        // With this flag on, the selection goes through redeemPaymentCheck and nothing below runs.
        // The modal is then hidden only on a successful submit.
        if (featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE)) {
            val paymentCheckId = selectedPaymentCheck?.id
            redeemPaymentCheck(paymentCheckId)
            return
        }

        // On this path the modal is hidden at once, before any outcome is known.
        paymentChecksState.value = paymentChecksState.value.copy(visible = false)

        if (selectedPaymentCheck == null) {
            // Without a selection, the payment check from the checkout payment details is used
            checkoutPaymentDetails?.let { defaultPaymentCheck ->
                onPaymentCheckRemoved(defaultPaymentCheck)
                return
            }
        } else {
            // Completion and the success notice need the modal details to list at least one
            // redeemable user-owned check. Null details or an empty list do neither.
            paymentChecksState.value.details?.userOwnedChecks?.redeemable?.let { paymentChecks ->
                if (paymentChecks.isNotEmpty()) {
                    onPaymentCheckCompleted(selectedPaymentCheck)
                    onNotificationAction(
                        NotificationStatus.SUCCESS,
                        resources.getString(ResourceIds.paymentChecksAppliedMessage),
                    )
                }
            }
        }
    }


    override fun onTermsOpened() {
        logSummary("loyalty remove button clicked")
        viewModelScope.launch {
            // The selector is marked selected before the suspending fetch starts.
            uiStateFlow.applyUpdate { it.setPaymentSelectorSelected(true) }

            // The loyalty amount is read before the fetch, so handleLoyaltyRemoved receives the
            // value from before removal.
            val currentLoyalty = getLoyaltyAmount(uiStateFlow)
            performanceMonitor.trackLoyaltyRemove()
            val result = loyaltyUseCases.fetchForId(analytics.currentPageViewId)
            if (result is Result.Success) {
                handleLoyaltyRemoved(
                    currentLoyalty,
                    result.data.orderId,
                )
            }
            if (result is Result.Failure) {
                handleVoucherError(result.error)
            }
        }
    }

    fun updatePaymentCheck(paymentCheckId: String, isModifyingPaymentCheck: Boolean) {
        viewModelScope.launch {
            retryUseCase.removeItem(
                analytics.currentPageViewId,
                paymentCheckId,
                previousStepUseCase.isReplacingPaymentCheck(
                    paymentCheckId,
                    isModifyingPaymentCheck,
                ),
            )
        }
    }

    fun handleFundingError(error: Throwable, fundingInstrumentId: String) {
        showGenericError(error)
        // After the error is shown, the removing flag for this instrument is cleared.
        setFundingInstrumentRemoving(fundingInstrumentId, false)
    }

    fun onPaymentSelectionChanged(
        paymentSelection: PaymentSelection?,
        paymentSelectionState: SelectionState,
        isTriggeredFromUserInteraction: Boolean,
    ) {
        // Only a non-null selection is tracked. Resolution below still runs for null.
        paymentSelection?.let { selection ->
            checkoutSummaryPaymentDelegate.trackSelection(
                paymentSelection = selection,
                hasPendingPaymentChallenge = hasPendingPaymentChallenge(),
                paymentCheckId = getPrimaryPaymentCheckId(summaryState),
                isTriggeredFromUserInteraction = isTriggeredFromUserInteraction,
                selectionState = paymentSelectionState,
            )
        }
        val state = checkoutSummaryPaymentDelegate.resolvePaymentSelection(
            paymentSelection,
            paymentSelectionState,
        )
        // FailedState triggers a retry, SkipState does nothing, and only UpdateState submits the
        // selection.
        when (state) {
            PaymentUpdateState.FailedState -> onRetryClicked()
            PaymentUpdateState.SkipState -> Unit
            is PaymentUpdateState.UpdateState -> {
                viewModelScope.launch {
                    // This runs inside the coroutine, ahead of the suspending submit.
                    onSlotSelectionClicked()
                    val result = checkoutSummaryPaymentDelegate.submitPaymentSelection(
                        state,
                        paymentSelection,
                        isTriggeredFromUserInteraction,
                        paymentReference,
                        analytics.currentPageViewId,
                    )
                    if (result is Result.Success) {
                        // A Success continues the flow and a Failure goes to the fetch error
                        // handler. No other result type is acted on.
                        onContinueClicked()
                    }
                    if (result is Result.Failure) {
                        handleFetchError(result.error)
                    }
                }
            }
        }
    }

    override fun onMessageShown(message: String) {
        onNotificationAction(
            NotificationStatus.INFO,
            message,
        )
    }

    /**
     * With the flag off, this returns null without sending any event to roktManager.
     */
    suspend fun getRoktPayPlusOffer(): Any? = if (featureFlags.isEnabled(FeatureFlag.ROKT_PAY_PLUS)) {
        roktManager.handleEvent(RoktEvent.PayPlus)
    } else {
        null
    }

    fun removeLoyaltyAsync() = viewModelScope.launch {
        logSummary("loyalty remove requested")

        // Removal is marked in progress before the amount is read and the suspending fetch begins.
        setCurrentlyRemoving(true)
        // The amount is captured before the fetch so it reflects the loyalty applied before
        // removal.
        val currentLoyalty = getLoyaltyAmount(uiStateFlow)
        performanceMonitor.trackLoyaltyRemove()
        val result = loyaltyUseCases.fetchForId(analytics.currentPageViewId)
        if (result is Result.Success) {
            handleLoyaltyRemovedSa(currentLoyalty, result.data.orderId)
        }
        if (result is Result.Failure) {
            handlePaymentError(result.error)
        }
    }

    /**
     * The mutable flow is exposed only through the read-only StateFlow type.
     */
    override val snackbarEvents: StateFlow<Any?>
        get() = eventFlow

    override val paymentState: StateFlow<Any?>
        get() = paymentStateFlow

    fun resolveSummaryDataInfo(flow: StateFlow<CheckoutSummaryState>) =
        getCheckoutState(flow)?.summaryDataInfo


    override fun onPaymentSelected() {
        val checkoutSummary = getPaymentSummaryDetails(summaryState)
        val summaryDataInfo = resolveSummaryDataInfo(summaryState)

        analytics.trackMappedEvent(
            addressId = checkoutSummary?.fulfillment?.addressId.toString(),
            carrierId = checkoutSummary?.delivery?.carrierInfo?.name,
            deliveryPointId = checkoutSummary?.fulfillment?.externalAddress?.externalCollectionPointId,
            modalValue = summaryDataInfo?.deliveryOptionsModal?.label,
        )
    }
}
