package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.domain.model.SummaryLine
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutBasket
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheckStatus
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.logging.logCheckoutError
import com.renmero.mobile.android.feature.checkout.ui.CheckoutOrderItemsMapper
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksModalState
import com.renmero.mobile.android.feature.checkout.ui.summary.PaymentSelectionPresenter
import com.renmero.mobile.android.feature.checkout.ui.summary.logPaymentFlow
import com.renmero.mobile.android.feature.checkout.ui.summary.model.UnifiedPaymentState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.isExternalPayment
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardMapper
import com.renmero.mobile.android.lib.slot.domain.SlotAddressUpdater
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingEventTracker
import com.renmero.mobile.android.lib.slot.metrics.model.SlotBookingSource
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

class CheckoutSummaryViewModel internal constructor(
    private val analytics: CheckoutSummaryAnalytics,
    private val preferenceStore: AppPreferences,
    internal val featureFlags: IsFeatureEnabledUseCase,
    private val giftCardMapper: GiftCardMapper,
    private val checkoutNavigator: CheckoutOrderItemsMapper,
    private val authIntentProvider: LoginUseCase,
    private val slotMetrics: SlotBookingEventTracker,
    private val slotUseCase: SlotAddressUpdater,
    private val notificationHandler: NotificationHandler,
    private val basketUseCase: BasketSnapshotProvider,
    private val checkoutSummaryPaymentDelegate: PaymentSelectionPresenter,
    internal val bookedSlot: BookedSlot?,
    internal val isModifiable: Boolean,
) : ViewModel(),
    SummaryViewModel,
    NotificationHandler {

    /**
     * The screen starts in Loading until a summary is loaded.
     */
    private val summaryState = MutableStateFlow<CheckoutSummaryState>(CheckoutSummaryState.Loading)
    /**
     * Each event is wrapped in a new EventState. A StateFlow keeps only its latest value, so an
     * event that has not been collected yet is replaced by the next one set here.
     */
    private val navigationEvents = MutableStateFlow<EventState<CheckoutSummaryEvent>?>(null)
    private val paymentChecksState = MutableStateFlow(PaymentChecksModalState())
    private val focusedSectionState = MutableStateFlow<EventState<SummaryStep>?>(null)
    private val tooltipDismissedState = MutableStateFlow(false)

    fun onUnifiedPaymentStateChanged(unifiedPaymentState: UnifiedPaymentState) {
        trackPaymentType(isExternalPayment(unifiedPaymentState))
        val bufferReservationMessage = unifiedPaymentState.bufferReservationMessage
        // The reservation event needs all of these: a message, the message being active, the
        // preference being on, and the reservation not yet shown in the current success state.
        if (bufferReservationMessage != null && bufferReservationMessage.isActive && shouldShowBufferReservation()) {
            navigationEvents.value = EventState(CheckoutSummaryEvent.Reservation(bufferReservationMessage.message))
        }
    }

    fun trackAssetChanged(previousAssetId: String, newAssetId: String) {
        analytics.trackAssetChanged(previousAssetId, newAssetId)
    }

    override fun focusedSection(): StateFlow<EventState<SummaryStep>?> = focusedSectionState

    fun onPaymentSelectionUpdateFailed(error: Throwable) {
        logSummary("payment selection update error handled")
        Timber.logCheckoutError("payment selection update failed", error)
        // The error state is built from the current state, so mapErrorState can use whatever was
        // on screen when the failure happened.
        summaryState.updateStateUnchecked { state -> mapErrorState(error, state) }
    }

    fun trackDeliveryAddress() {
        analytics.trackDeliveryAddress(
            summaryState.currentOrderId(),
            summaryState.currentCheckout()?.basket?.deliveryAddress?.id,
        )
    }

    override fun onConfirmClicked() {
        logSummary("age verification requested")
        viewModelScope.launch {
            val intent = authIntentProvider.getLoginIntent(returningFromCheckout = true)
            if (intent != null) {
                navigationEvents.value = EventState(CheckoutSummaryEvent.Intent(intent))
            } else {
                summaryState.updateStateUnchecked {
                    CheckoutSummaryState.Error.Message(ResourceIds.ageVerificationError)
                }
            }
            // This runs after both branches, so age verification is marked completed whether or
            // not a login intent came back, including right after the error state is set.
            summaryState.updateCheckoutState { it.withAgeVerificationCompleted() }
        }
    }

    /**
     * This is false outside a success state or when the summary data is missing.
     */
    fun isPaymentRequired(): Boolean =
        summaryState.currentSuccessState()?.summaryDataInfo?.isPaymentRequired ?: false

    fun trackPaymentType(isExternalPayment: Boolean) {
        analytics.trackPaymentType(isExternalPayment)
    }

    override fun onSnackbarDismissed() {
        // Dismissing the snackbar moves focus to the delivery section. A shown error moves it to
        // payment instead.
        focusedSectionState.value = EventState(SummaryStep.DELIVERY)
    }

    override fun onSummaryWidgetChanged(line: SummaryLineUI) {
        if (line.subtype == SummaryLine.Type.SmallOrderCharge) {
            summaryState.currentSuccessState()?.let { successState ->
                analytics.trackSmallOrderChargeInfo(
                    successState.summaryDataInfo.orderId,
                    successState.summaryDataInfo.orderTotal.value,
                )
                successState.smallOrderChargeBottomSheet?.let {
                    navigationEvents.value = EventState(CheckoutSummaryEvent.State(it))
                }
            }
        }
    }

    override fun onLoyaltyClicked() {
        // This only hides the payment checks modal and leaves the rest of its state unchanged.
        paymentChecksState.value = paymentChecksState.value.copy(isVisible = false)
    }

    fun isPaymentChallengeDialogEnabled(): Boolean =
        featureFlags.isEnabled(FeatureFlag.PAYMENT_CHALLENGE_DIALOG)

    fun trackOrderPlaced(orderId: String) {
        analytics.trackOrderPlaced(orderId)
    }

    fun onPaymentChallenge(challenge: PaymentChallenge) {
        // The payment checks modal is hidden before the challenge event is sent, so the challenge
        // is not shown under it.
        closePaymentChecks()
        navigationEvents.value = EventState(CheckoutSummaryEvent.Challenge(challenge))
    }

    fun trackCheckoutOpened() {
        analytics.trackCheckoutOpened()
    }

    override fun startPaymentCheck() {
        // The check id is read before the coroutine starts, so the call uses the id current at
        // click time, not one set while the coroutine waits.
        val paymentCheckId = currentPaymentCheckId()
        viewModelScope.launch {
            val result = removeVoucherUseCase.execute(
                analytics.sessionId(),
                paymentCheckId,
                paymentChecksUseCase.isRequired(paymentCheckId, false),
            )
            // Only a failure is handled here. A successful result has no handling in this method.
            if (result is Result.Failure) {
                onPaymentCheckFailed(result.error)
            }
        }
    }

    fun currentPaymentCheckStatus(): PaymentCheckStatus? = currentChecks()?.paymentCheckStatus

    fun trackPaymentDetailsViewed() {
        analytics.trackPaymentDetailsViewed()
    }

    override fun onFinancingProviderSelected(providerId: String) {
        logPaymentFlow("financing provider selected $providerId")
        val unifiedPaymentState = summaryState.currentSuccessState()?.unifiedPaymentState
        // While the selection is locked, the provider choice is dropped completely: no state
        // update and no payment selection update.
        if (checkoutSummaryPaymentDelegate.isSelectionLocked(unifiedPaymentState)) {
            return
        }
        summaryState.updateCheckoutState { state -> state.copy(selectedFinancingProviderId = providerId) }
        // The selection is read again after the provider id is stored, so the update works from
        // the new state rather than the one read above.
        val paymentSelection = summaryState.currentSuccessState()?.unifiedPaymentState?.paymentSelection
        updatePaymentSelection(paymentSelection, isUserAction = true)
    }

    override fun onErrorShown() {
        focusedSectionState.value = EventState(SummaryStep.PAYMENT)
    }

    fun startPaymentCheckWhenReady() {
        // Loading is set at once, before waiting on the checkout status, so the screen leaves any
        // earlier success or error state straight away.
        summaryState.updateStateUnchecked { CheckoutSummaryState.Loading }
        viewModelScope.launch {
            // The check runs only once the checkout status is available
            checkoutStatusUseCase.await()
            // Unlike startPaymentCheck, no check id is passed here.
            val result = removeVoucherUseCase.execute(
                analytics.sessionId(),
                null,
                paymentChecksUseCase.isRequired(null, false),
            )
            if (result is Result.Failure) {
                onPaymentCheckFailed(result.error)
            }
        }
    }

    fun trackLoyaltyRemoved(loyaltyRemoved: LoyaltyAmount, orderId: String) {
        // The basket id is null when there is no basket snapshot.
        analytics.trackLoyaltyRemoved(loyaltyRemoved, orderId, basketUseCase()?.id)
    }

    override fun dismissNotification(id: UUID) {
        notificationHandler.dismissNotification(id)
    }

    fun shouldShowBufferReservation(): Boolean {
        // Outside a success state (loading or error) the reservation is never shown.
        val successState = summaryState.currentSuccessState() ?: return false
        return preferenceStore.isBufferReservationMessageEnabled() && !successState.isBufferReservationShown
    }

    fun trackSummaryLoaded(summaryDataInfo: SummaryDataInfo) {
        analytics.trackSummaryLoaded(summaryDataInfo.orderTotal, summaryDataInfo.orderId)
    }

    override fun onPause() {
        analytics.trackSummaryPaused()
    }

    override fun onGiftCardClicked() {
        // With the flag on, the click starts a payment check and refreshes the methods with the
        // gift card method only. The return skips openGiftCards.
        if (featureFlags.isEnabled(FeatureFlag.GIFT_CARDS_DEV)) {
            startPaymentCheck()
            refreshPaymentMethods(listOf(giftCardMapper.giftCardPaymentMethod()))
            return
        }
        openGiftCards()
    }

    fun navigateToShippingGroup(shippingGroupData: ShippingGroupData, isEditingOrder: Boolean) {
        navigationEvents.value = EventState(CheckoutSummaryEvent.Shipping(shippingGroupData, isEditingOrder))
    }

    fun trackAppliedVouchers() {
        // Nothing is tracked if any step of the chain is null.
        summaryState.currentSuccessState()?.summaryDataInfo?.discountCardState?.vouchers?.codes?.let { codes ->
            analytics.trackVoucherCodes(codes)
        }
    }

    override fun onTermsAcceptanceChanged(accepted: Boolean) {
        updateTermsAccepted(accepted)
        analytics.trackTermsAccepted(accepted)
    }

    fun navigateToSlotBooking(basket: CheckoutBasket) {
        logSummary("slot missing, navigating to slot booking")
        // The slot id is null when no slot is booked.
        slotMetrics.trackSlotBookingOpened(SlotBookingSource.CHECKOUT, bookedSlot?.id)
        navigateToShippingGroup(toShippingGroupData(basket), basket.isEditingOrder)
    }

    fun trackVouchersIfChanged(previousBasket: SummaryDataInfo, newBasket: SummaryDataInfo) {
        // Voucher tracking fires only when the code collections differ by value.
        if (previousBasket.discountCardState.vouchers.codes != newBasket.discountCardState.vouchers.codes) {
            trackAppliedVouchers()
        }
    }

    override fun onRetryClicked() {
        loadCheckoutSummary(false)
    }

    fun toShippingGroupData(basket: CheckoutBasket): ShippingGroupData =
        ShippingGroupData(basket.shippingGroupId, basket.orderId)

    override fun onSummaryShown() {
        analytics.trackSummaryShown()
    }

    override fun showUnavailableProducts(isCartRestriction: Boolean) {
        logSummary("unavailable products dialog shown")
        // Outside a success state the data is null, but the event is still sent.
        val data = toShippingGroupDataOrNull(summaryState.currentSuccessState()?.summaryDataInfo)
        navigationEvents.value = EventState(CheckoutSummaryEvent.CartRestriction(isCartRestriction, data))
    }

    fun observeCheckoutChanges() {
        viewModelScope.launch {
            (observeCheckoutUseCase().distinctUntilChanged()).drop(1)
                .map { Unit }
                .collect { loadCheckoutSummary(false) }
        }
    }

    fun toShippingGroupDataOrNull(summaryDataInfo: SummaryDataInfo?): ShippingGroupData? {
        // A null summary gives null.
        if (summaryDataInfo != null) {
            return ShippingGroupData(summaryDataInfo.shippingGroupId, summaryDataInfo.orderId)
        }
        return null
    }

    fun observePaymentState() {
        viewModelScope.launch {
            paymentStateUseCase.observe()
                .collect { unifiedPaymentState -> onUnifiedPaymentStateChanged(unifiedPaymentState) }
        }
    }
}
