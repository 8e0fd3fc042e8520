package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.common.domain.model.checkout.AppliedPaymentCheck
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.getOrNull
import com.renmero.mobile.android.core.util.archcomponents.result.toSuccessResult
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutFetchUseCase2
import com.renmero.mobile.android.feature.checkout.domain.usecase.MarketingConsentUseCase
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker
import com.renmero.mobile.android.feature.checkout.ui.shouldApplyPaymentSelection
import com.renmero.mobile.android.feature.checkout.ui.summary.PaymentSelectionPresenter
import com.renmero.mobile.android.feature.checkout.ui.summary.describePaymentOption
import com.renmero.mobile.android.feature.checkout.ui.summary.logPaymentFlow
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentOptionItem
import com.renmero.mobile.android.lib.address.domain.AddressSuggester
import com.renmero.mobile.android.lib.address.mapper.AddressFormMapper
import com.renmero.mobile.android.lib.address.ui.BillingAddressInfo
import com.renmero.mobile.android.lib.checkout.model.CheckoutState
import com.renmero.mobile.android.lib.checkout.usecase.ClearCheckoutUseCase
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.lib.slot.domain.SlotSelectionSaver
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingEventTracker
import com.renmero.mobile.android.lib.slot.ui.mapper.InputFieldMapper
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckoutSummaryViewModel(
    private val checkoutSummaryPaymentDelegate: PaymentSelectionPresenter,
    private val eventFlow: MutableStateFlow<CheckoutSummaryEvent>,
    private val slotUiMapper: InputFieldMapper,
    private val checkoutUseCase: CheckoutFetchUseCase2,
    private val getDeliveryOptionsUseCase: SlotSelectionSaver,
    private val checkoutUseCase2: ClearCheckoutUseCase,
    private val checkoutAnalytics: CheckoutSummaryAnalytics,
    private val slotMetrics: SlotBookingEventTracker,
    private val resources: Resources,
    private val summaryState: MutableStateFlow<CheckoutSummaryScreenState>,
    private val checkoutAvailabilityUseCase: MarketingConsentUseCase,
    private val performanceMonitor: CheckoutPerformanceTracker,
    private val navigationEvents: MutableStateFlow<EventState<CheckoutSummaryEvent>>,
    private val focusedSectionState: MutableStateFlow<EventState<SummaryStep>>,
    private val addressRepository: AddressSuggester,
    private val addressMapper: AddressFormMapper,
    private val featureFlags: IsFeatureEnabledUseCase,
    val pageViewIdState: StateFlow<UUID>,
) : ViewModel(),
    SummaryViewModel,
    NotificationHandler {

    fun onLoyaltyRemoveFailed(error: Throwable) {
        performanceMonitor.stopWithError("Failed to remove loyalty", error)
        // The warning is shown before the removing flag is cleared.
        showErrorNotification(error, NotificationStatus.WARNING)
        setLoyaltyRemoving(false)
    }

    fun changeFundingInstrumentRemovingState(fundingInstrumentId: String, currentlyRemoving: Boolean) {
        updateCheckoutState(summaryState) {
            withFundingInstrumentRemoving(fundingInstrumentId, currentlyRemoving, it)
        }
    }

    override fun onApplyGiftCard(fundingInstrumentId: String) {
        // The applying flag is set before launching, so the item shows progress while the request
        // runs.
        updateFundingApplying(fundingInstrumentId, true)
        viewModelScope.launch {
            val result = applyGiftCardUseCase.execute(checkoutAnalytics.checkoutSessionId(), fundingInstrumentId)
            if (result is Result.Success) {
                handleGiftCardResult(result.value)
            }
            if (result is Result.Failure) {
                // The instrument id is passed on so that instrument's applying flag can be
                // cleared.
                handleGiftCardFailure(result.error, fundingInstrumentId)
            }
        }
    }

    suspend fun fetchBillingAddressInfo(basket: CheckoutSummaryData): Result<BillingAddressInfo?, Throwable> {
        if (!featureFlags.isEnabled(FeatureFlag.BILLING_MANAGEMENT)) {
            // With billing management off, this reports success with no address instead of a
            // failure, so callers skip billing info without showing an error.
            return Result.Success(null)
        }
        // A failure is passed through unchanged, so callers see the repository's own error rather
        // than a null address.
        return when (val result = addressRepository.getBillingAddress(basket.isModifyingOrder, basket.orderId)) {
            is Result.Success -> {
                val billingAddress = result.value
                BillingAddressInfo(addressMapper.format(billingAddress), billingAddress).toSuccessResult()
            }
            is Result.Failure -> result
        }
    }

    /**
     * Unlike onLoyaltyRemoveFailed, this resets the loyalty state and shows the generic error, not
     * one built from the throwable.
     */
    fun onLoyaltyRemoveError(error: Throwable) {
        performanceMonitor.stopWithError("Failed to remove loyalty", error)
        updateCheckoutState(summaryState, ::resetLoyaltyRemoval)
        showErrorMessage()
    }

    fun setLoyaltyRemoving(currentlyRemoving: Boolean) {
        updateCheckoutState(summaryState) { withLoyaltyRemoving(currentlyRemoving, it) }
    }

    override fun onPaymentItemShown(item: PaymentOptionItem) {
        // Only saved cards are tracked; other selection types are ignored.
        val savedCard = item.selection as? PaymentSelection.SavedCard
        if (savedCard != null) {
            checkoutAnalytics.trackSavedCardShown(savedCard.cardType, item.position)
        }
    }

    override fun setTermsAccepted(voucherAdded: Boolean, consentsChecked: Boolean) {
        // CheckoutState.ShowWarningAndInfo shows the success message first and then the info
        // message.
        when (checkoutAvailabilityUseCase.resolveMarketingConsent(voucherAdded, consentsChecked)) {
            CheckoutState.ShowWarning -> showSuccessMessage()
            CheckoutState.ShowWarningAndInfo -> {
                showSuccessMessage()
                showInfoMessage()
            }
            CheckoutState.None -> Unit
        }

        // The slot message is cleared for every consent outcome, None included.
        updateCheckoutState(summaryState, ::clearSlotMessage)
    }

    fun getBillingAddressId(): String? {
        if (featureFlags.isEnabled(FeatureFlag.BILLING_MANAGEMENT)) {
            // With the flag off this returns null even when the state holds a billing address.
            return getCheckoutState(summaryState)?.billingAddressInfo?.billingAddress?.id
        }
        return null
    }

    fun onLoyaltyRemoveSuccess(removedLoyaltyAmount: LoyaltyAmount, orderId: String) {
        // The state is marked removed before onLoyaltyRemoved stops the tracker and shows the
        // success notice.
        updateCheckoutState(summaryState, ::withLoyaltyRemoved)
        onLoyaltyRemoved(removedLoyaltyAmount, orderId)
    }

    fun updatePaymentCheckState(check: PaymentCheck) {
        updateCheckoutState(summaryState) { withPaymentCheck(check, it) }
    }

    override fun showTotalMayChangeModal(totalMayChangeModal: CheckoutSummaryData.TotalMayChangeModal) {
        logSummary("total may change dialog shown")
        navigationEvents.value = EventState(CheckoutSummaryEvent.ShowTotalMayChange(totalMayChangeModal))
    }

    override fun onPaymentSelectionChanged(selection: PaymentSelection) {
        logPaymentFlow("payment selection changed: " + describePaymentOption(selection))
        val paymentState = getCheckoutState(summaryState)?.unifiedPaymentState
        // A rejected selection leaves both the state and the payment selection untouched.
        if (!shouldApplyPaymentSelection(selection, paymentState)) {
            return
        }
        logPaymentFlow("apply selection")
        // The state records the selection before selectPayment runs, so anything it reads already
        // sees the new choice.
        updateCheckoutState(summaryState) { withPaymentSelection(selection, it) }
        selectPayment(selection, checked = true)
    }

    fun getSummaryTotals(stateFlow: StateFlow<CheckoutSummaryScreenState>): CheckoutSummaryData.Totals? {
        return resolveSlotState(stateFlow)?.totals
    }

    fun onLoyaltyRemoved(loyaltyRemoved: LoyaltyAmount, orderId: String) {
        // This is the success stop; the failure handlers call stopWithError instead.
        performanceMonitor.stop()
        trackLoyaltyRemoved(loyaltyRemoved, orderId)
        addNotification(NotificationStatus.SUCCESS, resources.getString(R.string.loyalty_removed))
    }

    fun setVoucherRemoving(voucherId: String, currentlyRemoving: Boolean) {
        updateCheckoutState(summaryState) { withVoucherRemoving(voucherId, currentlyRemoving, it) }
    }

    override fun onRetry() {
        loadSummary(true)
    }

    override fun getPaymentCheckIds(): List<String> {
        // The flag picks which state holds the checks; either path gives an empty list, never
        // null, when nothing is loaded.
        if (featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE)) {
            return getCheckoutState(summaryState)?.unifiedPaymentState?.paymentChecks?.result?.appliedChecks
                ?.map { it.id }
                ?: emptyList()
        }
        return currentPaymentChecks()?.checks?.map { it.id } ?: emptyList()
    }

    suspend fun fetchDeliveryOptions(basket: CheckoutSummaryData): DeliveryOptions? {
        // Without a booked slot there is nothing to look up, so the use case is never called.
        val slotId = basket.slotId ?: return null
        // getOrNull folds a failed lookup into null, so callers cannot tell a failure apart from
        // having no options.
        return getDeliveryOptionsUseCase.execute(basket.orderId, null, slotId).getOrNull()
    }

    fun onVoucherRemoveFailed(error: Throwable, voucherId: String) {
        showErrorNotification(error, NotificationStatus.WARNING)
        // The removing flag is cleared after the warning, so the voucher can be removed again.
        setVoucherRemoving(voucherId, false)
    }

    // Replaces the screen's state unconditionally.
    fun updateState(
        stateFlow: MutableStateFlow<CheckoutSummaryScreenState>,
        block: (CheckoutSummaryState) -> CheckoutSummaryState,
    ) {
        // Unlike updateCheckoutState, this runs block on every state, loading and error included,
        // and block may also be retried under contention.
        stateFlow.update { it.copy(state = block(it.state)) }
    }

    override fun onTermsClicked() {
        focusedSectionState.value = EventState(SummaryStep.TNC)
    }

    override fun showErrorMessage() {
        addNotification(NotificationStatus.ERROR, resources.getString(R.string.generic_error))
    }

    override fun onReloadRequired() {
        updateCheckoutState(summaryState, ::setPaymentComplete)
    }

    fun updateOrderItems(orderItemsUiModel: OrderItemsUiModel) {
        updateCheckoutState(summaryState) { withOrderItems(orderItemsUiModel, it) }
    }

    override fun trackScreenView() {
        checkoutAnalytics.trackScreenView()
    }

    override fun onRemovePaymentCheck(paymentCheck: AppliedPaymentCheck) {
        logSummary("payment check remove requested")
        // Marks this check as being removed before the request starts; both outcomes below clear
        // the mark before notifying.
        updatePaymentCheck(true, paymentCheck.id)
        viewModelScope.launch {
            val result = checkoutUseCase.execute(checkoutAnalytics.checkoutSessionId())
            if (result is Result.Failure) {
                updatePaymentCheck(false)
                showErrorMessage()
            }
            if (result is Result.Success) {
                updatePaymentCheck(false)
                addNotification(NotificationStatus.SUCCESS, resources.getString(R.string.payment_check_removed))
            }
        }
    }

    fun resolvePaymentCheckId(stateFlow: StateFlow<CheckoutSummaryScreenState>): String? {
        return getCheckoutState(stateFlow)?.summaryDataInfo?.orderId
    }

    fun onFundingInstrumentApplyFailed(error: Throwable, fundingInstrumentId: String) {
        handleError(error)
        // The applying flag is cleared even though handleError has already reported the failure.
        updateFundingApplying(fundingInstrumentId, false)
    }

    // Applies the update only while the screen holds a loaded summary.
    fun updateCheckoutState(
        stateFlow: MutableStateFlow<CheckoutSummaryScreenState>,
        transform: (CheckoutSummaryState.SuccessState) -> CheckoutSummaryState,
    ) {
        // The update lambda can run more than once if another writer changes the flow at the same
        // time, so transform must be free of side effects. Any other state is returned as is,
        // which drops the change without error.
        stateFlow.update { screenState ->
            val state = screenState.state
            if (state is CheckoutSummaryState.SuccessState) {
                screenState.copy(state = transform(state))
            } else {
                screenState
            }
        }
    }
}
