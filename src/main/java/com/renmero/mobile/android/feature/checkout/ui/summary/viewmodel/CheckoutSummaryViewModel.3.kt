package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.getOrThrow
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.domain.model.ErrorType
import com.renmero.mobile.android.feature.checkout.domain.model.PlaceOrderResult
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutFetchUseCase2
import com.renmero.mobile.android.feature.checkout.domain.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.feature.checkout.logging.logCheckoutError
import com.renmero.mobile.android.feature.checkout.ui.CheckoutOrderItemsMapper
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutSummaryInfo
import com.renmero.mobile.android.lib.checkout.ui.ErrorResourceProvider
import com.renmero.mobile.android.lib.cow.domain.usecase.CowUseCase
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardUiModel
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyFetchUseCase
import com.renmero.mobile.android.lib.slot.ui.mapper.DeliveryInfoMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotUiMapper
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CheckoutSummaryViewModel(
    val checkoutUseCase: CheckoutFetchUseCase2,
    val checkoutNavigator: CheckoutOrderItemsMapper,
    val checkoutErrorMapper: ErrorResourceProvider,
    val chsPlaceOrder: PlaceOrderUseCase,
    val slotMapper: DeliveryInfoMapper,
    val fulfilmentCardMapper: SlotUiMapper,
    private val checkoutAnalytics: CheckoutSummaryAnalytics,
    private val performanceTracker: PerformanceTracer,
    private val loyaltyUseCase2: LoyaltyFetchUseCase,
    private val cowUseCase: CowUseCase,
) : ViewModel(), SummaryViewModel, NotificationHandler {

    // UI state and navigation events flow through here.
    private val summaryState = MutableStateFlow<CheckoutSummaryState>(CheckoutSummaryState.LoadingState)
    internal val navigationEvents = MutableStateFlow(EventState<CheckoutSummaryEvent>())

    /**
     * Each notification is shown in list order, then the whole list is tracked once. An empty list
     * still sends the analytics call.
     */
    fun showGiftCardNotifications(notifications: List<GiftCardUiModel>, orderId: String) {
        for (notification in notifications) {
            onNotificationAction(notification.status, notification.text)
        }
        checkoutAnalytics.trackGiftCardNotifications(orderId, notifications)
    }

    // Maps the place order outcome to a navigation event, if it has one.
    override fun onPlaceOrderClicked() {
        logSummary("place order button clicked")
        // Ordering is possible only once the checkout state has loaded; otherwise the click does
        // nothing and no analytics are tracked.
        val successState = summaryState.getCheckoutState() ?: return
        val paymentSection = successState.paymentSection
        val result = chsPlaceOrder.placeOrder(
            getBillingAddressId(),
            successState.summary,
            paymentSection.selectedPaymentMethod,
            paymentSection.selectedCard,
            successState.orderOptions,
        )
        // Only the result's class name is logged, not its contents.
        logSummary("chsPlaceOrder result: " + result.javaClass.simpleName)
        checkoutAnalytics.trackPlaceOrderResult(result)
        val event: CheckoutSummaryEvent? = when (result) {
            PlaceOrderResult.Blocked.Generic -> {
                showGenericError()
                null
            }
            PlaceOrderResult.Blocked.SlotExpired -> CheckoutSummaryEvent.SlotExpired
            is PlaceOrderResult.Blocked.ValidationErrors -> {
                val errors = result.errors
                // Only an age error clears the loading state; other validation errors leave it as
                // it was.
                if (errors.contains(ErrorType.Age)) {
                    summaryState.updateCheckoutState(::clearLoading)
                }
                CheckoutSummaryEvent.ShowValidationErrors(errors)
            }
            is PlaceOrderResult.Blocked.ActionRequired -> CheckoutSummaryEvent.HandleRequiredAction(result.action)
            PlaceOrderResult.Failure.Declined -> {
                showWarningMessage(ResourceIds.placeOrderDeclinedError)
                CheckoutSummaryEvent.PlaceOrderFailed
            }
            PlaceOrderResult.Failure.Cancelled -> CheckoutSummaryEvent.PlaceOrderFailed
            // A slot failure marks the slot as loaded before reporting the failed order.
            PlaceOrderResult.Failure.SlotError -> {
                summaryState.updateCheckoutState(::setSlotLoaded)
                CheckoutSummaryEvent.PlaceOrderFailed
            }
            PlaceOrderResult.Failure.Network -> {
                showWarningMessage(ResourceIds.placeOrderNetworkError)
                CheckoutSummaryEvent.PlaceOrderFailed
            }
            PlaceOrderResult.Failure.Timeout -> {
                showWarningMessage(ResourceIds.placeOrderTimeoutError)
                CheckoutSummaryEvent.PlaceOrderFailed
            }
            is PlaceOrderResult.Accepted -> {
                // With the challenge dialog enabled and no payment redirect, the accepted order is
                // handled here without navigating; a redirect always opens the payment screen.
                if (isPaymentChallengeDialogEnabled() && result.paymentRedirect == null) {
                    onPlaceOrderResult(result)
                    null
                } else {
                    CheckoutSummaryEvent.OpenPayment(
                        result.wallet,
                        result.paymentRedirect,
                        result.orderId,
                        result.paymentId,
                        result.checkoutId,
                    )
                }
            }
        }
        // A null event means the outcome was handled in place, as with a generic error or an
        // in-place accepted order, so the previous navigation event is left untouched.
        if (event != null) {
            navigationEvents.value = EventState(event)
        }
    }

    fun showErrorNotification(error: Throwable, status: NotificationStatus) {
        logSummary("error notification shown")
        onNotificationAction(status, checkoutErrorMapper.getErrorMessage(error))
    }

    override fun onLoadingStarted() {
        summaryState.updateCheckoutState(::showLoadingState)
    }

    fun onCheckoutDataReceived(checkoutSummaryInfo: CheckoutSummaryInfo) {
        logSummary("initial checkout data received")
        val basket = checkoutSummaryInfo.checkoutSummaryData
        // Loads the sections in parallel; a billing address failure shows an error state and stops.
        viewModelScope.launch {
            // All five loads start before anything is awaited, so they run concurrently. An early
            // return below still waits for them to finish, because they are children of this
            // coroutine.
            val checkoutDeferred = async { loadCheckout() }
            val billingAddressDeferred = async { loadBillingAddress(basket) }
            val deliveryOptionsDeferred = async { loadDeliveryOptions(basket) }
            val orderItemsDeferred = async { loadOrderItems(basket) }
            val roktPlacementDeferred = async { loadRoktPlacement() }

            // A null summary or terms result ends the load here, and the remaining results are
            // ignored.
            val summaryModel = mapSummaryResult(summaryStateHolder.getSummary(checkoutSummaryInfo)) ?: return@launch
            val terms = mapBasketResult(checkoutDeferred.await()) ?: return@launch

            // Billing address is checked before the other results are awaited. Its failure
            // replaces the whole screen with an error state.
            val billingAddressResult = billingAddressDeferred.await()
            if (billingAddressResult is Result.Failure) {
                val error = billingAddressResult.error
                logCheckoutError(Timber, "billing address fetch failed", error, false)
                applyToFlow(summaryState) {
                    CheckoutSummaryState.ErrorState.ExceptionState(checkoutErrorMapper.mapError(error))
                }
                performanceMonitor.trackSummaryFailure("Failed to fetch billing address", error)
                return@launch
            }
            // Failure was ruled out just above, so this unwraps a success.
            val billingAddress = billingAddressResult.getOrThrow()
            val deliveryOptions = deliveryOptionsDeferred.await()
            val basketSummary = checkoutSummaryInfo.basketSummary
            val orderItems = orderItemsDeferred.await()
            val roktPlacement = roktPlacementDeferred.await()

            // Data is applied only once every section has arrived, so the screen never shows a
            // partial summary.
            applyCheckoutData(
                basket,
                summaryModel,
                terms,
                billingAddress,
                deliveryOptions,
                basketSummary,
                orderItems,
                roktPlacement,
            )
            // The load is recorded as successful only after the data has been applied.
            performanceMonitor.trackSummaryLoaded()
            // These run only after a complete load, never after an early return.
            handleBasket(basket)
            handleSlot()
        }
    }

}
