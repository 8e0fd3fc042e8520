/*
 * Runs a bulk quick-add screen: it loads a quick cart and its target order, shows a summary, lets
 * the user switch to another eligible order, runs checkout and reacts to whatever the checkout or
 * a later payment step returns. Every screen change goes through the show* helpers, which replace
 * the single destination held in viewStateHolder and set loadingState, exposed as stateFlow.
 * One-shot instructions for the host (close, launch a payment, open editing) are published through
 * resultFlow. The quick cart, the cached orders and any pending payment parameters are copied into
 * SavedStateHandle, and init restores them before deciding whether to fetch again. Most methods
 * read bulkQuickAddDetails, so they may run only after a load has succeeded or a saved cart has
 * been restored.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.Activity.RESULT_CANCELED
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.events.CheckoutType
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.ui.payment.PaymentFailure
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSResult
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.quickadd.ui.confirmation.BulkQuickAddConfirmationViewState
import com.renmero.mobile.android.feature.quickadd.ui.failure.BulkQuickAddFailureViewState
import com.renmero.mobile.android.feature.quickadd.ui.mapper.QuickAddMapper
import com.renmero.mobile.android.feature.quickadd.ui.model.PaymentParams
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrdersDestination
import com.renmero.mobile.android.feature.quickadd.ui.orders.mapper.QuickAddOrdersMapper
import com.renmero.mobile.android.feature.quickadd.ui.summary.BulkQuickAddSummaryMapper
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryViewState
import com.renmero.mobile.android.lib.address.domain.AddressFinder
import com.renmero.mobile.android.lib.basket.domain.model.BasketProductRequest
import com.renmero.mobile.android.lib.basket.domain.usecase.CheckoutEligibility
import com.renmero.mobile.android.lib.basket.domain.usecase.SubmitBasketUseCase
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult as CheckoutOrder
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper.PaymentFlow
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PerformanceErrorDescriber
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentErrorMessages
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.checkout.usecase.Complete3DSChallengeUseCase
import com.renmero.mobile.android.lib.checkout.usecase.CompleteBraintreePaymentUseCase
import com.renmero.mobile.android.lib.checkout.usecase.QuickAddCheckoutUseCase
import com.renmero.mobile.android.lib.order.details.domain.usecase.SendOrderUpdateUseCase
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams
import com.renmero.mobile.android.lib.paymentprovider.ui.model.ProviderResult
import com.renmero.mobile.android.lib.quickadd.domain.analytics.ChooseOrderStatus as QuickAddAnalyticsAction
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddFailureReason
import com.renmero.mobile.android.lib.quickadd.domain.analytics.PaymentResult as QuickAddPaymentResult
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ConflictFailure as NoUpcomingOrdersException
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ValidationFailure as OrderBeingEditedException
import com.renmero.mobile.android.lib.quickadd.domain.usecase.GetEligibleOrdersUseCase
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickAddBasketProductDetail
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickCartUIModel
import com.renmero.mobile.android.lib.quickadd.ui.model.OrderUIModel
import com.renmero.mobile.android.core.common.NoNetworkException
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddEffect as BulkQuickAddEvent
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddNavigation as BulkQuickAddDestination
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import timber.log.Timber
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies every dependency. The class implements NotificationHandler only by forwarding each
 * call to the injected handler, so its own error messages and any observer share the same
 * notification stream.
 */
@HiltViewModel
class BulkQuickAddViewModel @Inject constructor(
    private val getQuickCartWithOrders: QuickAddLoader,
    private val bulkQuickAddPresentationMapper: BulkQuickAddSummaryMapper,
    private val getEligibleOrders: GetEligibleOrdersUseCase,
    private val bulkQuickCartUIMapper: QuickAddMapper,
    private val ordersPresentationMapper: QuickAddOrdersMapper,
    private val complete3DSChallenge: Complete3DSChallengeUseCase,
    private val completeBraintreePayment: CompleteBraintreePaymentUseCase,
    private val removeMultipleProductsFromBasketUseCase: SubmitBasketUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val bulkQuickAddCheckoutUseCase: QuickAddCheckoutUseCase,
    private val quickAddAnalyticsReporter: QuickAddAnalyticsReporter,
    private val quickAddPageViewReporter: QuickAddPageViewReporter,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val getBillingAddressId: AddressFinder,
    private val startOrderEdit: SendOrderUpdateUseCase,
    private val paymentProcessedMetricsHelper: PaymentProcessedMetricsHelper,
    private val paymentProcessedErrorMapper: PerformanceErrorDescriber,
    argsResolver: QuickAddStateProvider,
    private val resources: Resources,
    saltNotificationObservable: NotificationHandler,
) : ViewModel(), NotificationHandler {

    /**
     * All five NotificationHandler overrides at the end of the class forward to this instance.
     */
    private val saltNotifications = saltNotificationObservable

    /**
     * Screen arguments are built from the same SavedStateHandle that also holds the restored
     * state; only basketProductDetails is read from them.
     */
    private val screenArgs = argsResolver.createViewModel(savedStateHandle)

    /**
     * A copy of the basket product details from the arguments. It is passed to the mapper for the
     * summary, confirmation and failure states, and it is the input for the available-product
     * count.
     */
    private val basketProductIds = screenArgs.basketProductDetails.toMutableList()

    /**
     * Compose state for the current destination. It starts as an empty summary until the first
     * load or restore replaces it.
     */
    private val viewStateHolder = mutableStateOf<BulkQuickAddDestination>(
        BulkQuickAddDestination.QuickAddNavigationSummary(SummaryViewState.Empty),
    )

    /**
     * Cached eligible orders, used to check IDs in onOrderSelectedFromList and selectPendingOrder
     * and passed to the summary mapper. setOrdersCache fills it only when the dropdown flag is on,
     * but loadOrders always overwrites it.
     */
    private var orders = listOf<OrderUIModel>()

    /**
     * Starts as an event with null content, so no event is pending until one of the emitters
     * replaces it.
     */
    private val resultState = MutableStateFlow(EventState<BulkQuickAddEvent>(null))
    /**
     * True for every destination except a summary in UpdateLoading. onBackPressed reads it to
     * ignore back presses while a summary update is running.
     */
    private val loadingState = MutableStateFlow(true)

    val stateFlow = loadingState.asStateFlow()

    /**
     * Holds the Braintree token and PSP name, or the challenge PSP name, while an external payment
     * step is pending. It is mirrored under PAYMENT_PARAMS_KEY so it survives process recreation.
     * clearPaymentParams resets both copies.
     */
    private var paymentParams = PaymentParams()

    val resultFlow = resultState.asStateFlow()

    /**
     * Assigned only by setQuickCart or restoreState. Reading it earlier throws
     * UninitializedPropertyAccessException; trackCloseQuickAdd is the one caller that checks
     * isInitialized first.
     */
    private lateinit var bulkQuickAddDetails: BulkQuickCartUIModel
    /**
     * In the orders-list flow, this remembers an order whose selection failed so
     * selectPendingOrder can retry it. It is cleared when a list-flow selection starts.
     */
    private var selectedOrderId: String? = null

    /**
     * loadDetailsJob and orderSelectionJob make repeated calls no-ops while they are active.
     * loadOrdersJob is kept only so onBackFromBulkQuickAdd can cancel it.
     */
    private var loadDetailsJob: Job? = null
    private var loadOrdersJob: Job? = null
    private var orderSelectionJob: Job? = null

    /**
     * Both flags are re-evaluated on every access, not cached, so different calls can see
     * different values.
     */
    private val isSaltDropdownQuickAddEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.SALT_DROPDOWN_QUICK_ADD)

    private val isPaymentChallengeEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.PAYMENT_CHALLENGE_DIALOG)

    /**
     * viewState and ordersState are derived from this on each read. The retry and back methods use
     * them to check which kind of screen is showing before they act.
     */
    val currentDestination: BulkQuickAddDestination
        get() = viewStateHolder.value

    val viewState: SummaryViewState?
        get() = QuickAddUiStateExtensions.getSummaryState(currentDestination)

    val ordersState: OrdersDestination?
        get() = QuickAddUiStateExtensions.getOrdersState(currentDestination)

    /**
     * With a saved cart the summary is rebuilt from restored state without any request; otherwise
     * the first load starts.
     */
    init {
        if (restoreState()) {
            showSummary()
        } else {
            loadInitialData()
        }
    }

    /**
     * Resets the summary to Empty and loads the default order, passing no orderId. A successful
     * result is rendered inside loadOrderDetails, so only the failure is handled here, by mapping
     * the error to an error summary.
     */
    fun loadInitialData() {
        if (loadDetailsJob?.isActive == true) return

        loadDetailsJob = viewModelScope.launch {
            showSummaryState(SummaryViewState.Empty)
            loadOrderDetails().onFailure {
                Timber.e(it, "Failed to load bulk quick add details")
                showSummaryState(bulkQuickAddPresentationMapper.toErrorState(it))
            }
        }
    }

    /**
     * Picking the order that is already shown does nothing. So does picking an ID that is missing
     * from the orders cache.
     */
    fun onOrderSelectedFromList(orderId: String) {
        if (bulkQuickAddDetails.order.id != orderId) {
            val order = orders.firstOrNull { it.id == orderId } ?: return
            selectOrder(order.id)
        }
    }

    /**
     * Unlike retryOrderSelection, this reloads whatever screen is showing.
     */
    fun retryOrders() {
        loadOrders()
    }

    /**
     * Acts only while an orders destination is shown. Both jobs are cancelled first so a late
     * result cannot replace the summary built below. That summary uses the current details with an
     * empty orders list and the dropdown disabled.
     */
    fun onBackFromBulkQuickAdd() {
        if (ordersState == null) return

        loadOrdersJob?.cancel()
        orderSelectionJob?.cancel()

        bulkQuickAddDetails.let { details ->
            trackOrderStatus(details.order.id, QuickAddAnalyticsAction.RETURN)
            showSummaryState(bulkQuickAddPresentationMapper.toSuccessState(details, emptyList(), basketProductIds, false))
        }
    }

    /**
     * Reloads only when the orders screen is showing its error state.
     */
    fun retryOrderSelection() {
        if (ordersState !is OrdersDestination.ErrorState) return
        loadOrders()
    }

    /**
     * Reloads only when the summary is in its error state, so a retry cannot reset a loaded or
     * loading summary.
     */
    fun retryInitialLoad() {
        if (viewState !is SummaryViewState.Error) return

        loadInitialData()
    }

    /**
     * Retries the order remembered after a failed list-flow selection. It does nothing if there is
     * none or if that order is no longer cached.
     */
    fun selectPendingOrder() {
        val orderId = selectedOrderId ?: return
        val order = orders.firstOrNull { it.id == orderId } ?: return

        selectOrder(order.id)
    }

    /**
     * When the dropdown flag is on, the summary stays in place and switches to an update-loading
     * state aimed at orderId, but only if it is currently a Success. Without the flag, the orders
     * screen shows Loading and the pending retry is cleared. A selection already in flight makes
     * the call a no-op.
     */
    fun selectOrder(orderId: String) {
        if (orderSelectionJob?.isActive == true) return

        if (isSaltDropdownQuickAddEnabled) {
            (viewState as? SummaryViewState.Success)?.let { currentState ->
                showSummaryState(bulkQuickAddPresentationMapper.toUpdateLoadingState(currentState.data, orderId))
            }
        } else {
            showOrdersState(OrdersDestination.Loading)
            selectedOrderId = null
        }

        // On success loadOrderDetails has already swapped in the new cart and summary, so only
        // analytics remain. On failure the previous cart is untouched, because setQuickCart runs
        // only on success.
        orderSelectionJob = viewModelScope.launch {
            loadOrderDetails(orderId)
                .onSuccess { trackOrderStatus(orderId, QuickAddAnalyticsAction.CHANGE_ORDER) }
                .onFailure { exception ->
                    Timber.e(exception, "Failed to select order")

                    // Dropdown flow: an error notification is shown and the summary is rebuilt
                    // from the unchanged previous cart. List flow: the ID is kept for
                    // selectPendingOrder and an error banner is shown.
                    if (isSaltDropdownQuickAddEnabled) {
                        showMessage(R.string.quick_add_select_order_error)
                        showSummaryState(createSummaryState())
                    } else {
                        selectedOrderId = orderId
                        showOrdersState(ordersPresentationMapper.mapToErrorBanner(exception))
                    }

                    // Only these two failure types produce an analytics event; every other
                    // exception is only logged.
                    when (exception) {
                        is NoUpcomingOrdersException ->
                            trackOrderStatus(orderId, QuickAddAnalyticsAction.NO_UPCOMING_ORDERS_FOUND)
                        is OrderBeingEditedException ->
                            trackOrderStatus(orderId, QuickAddAnalyticsAction.ORDER_BEING_EDITED)
                        else -> Unit
                    }
                }
        }
    }

    /**
     * Does nothing while the summary is in UpdateLoading, because stateFlow is false then.
     * Otherwise it records the close and asks the host to close.
     */
    fun onBackPressed() {
        if (stateFlow.value) {
            trackCloseQuickAdd()
            resultState.value = EventState(BulkQuickAddEvent.CloseFragment)
        }
    }

    fun trackOrderViewed(orderId: String) {
        quickAddPageViewReporter.reportPageView(orderId)
    }

    /**
     * Both counts are passed as strings; the first argument to the reporter is always null here.
     */
    fun trackOrderAvailability(orderId: String, availableProductsCount: String, unavailableProductCount: String) {
        quickAddPageViewReporter.reportAddToOrderClick(
            null,
            availableProductsCount,
            unavailableProductCount,
            orderId,
        )
    }

    /**
     * Stops the payment trace with the error text, records the payment result, then shows the
     * failure screen. showFailure also reports the failure reason.
     */
    private fun reportPaymentFailure(
        error: String,
        paymentResult: QuickAddPaymentResult,
        failureReason: QuickAddFailureReason,
    ) {
        paymentProcessedMetricsHelper.stopPaymentProcessedTrace(error)
        trackPaymentResult(paymentResult)
        showFailure(failureReason)
    }

    /**
     * Reports a page view, keeps the current summary data visible as UpdateLoading (which also
     * blocks back), then looks up the billing address. Checkout continues if an address was found
     * or the BILLING_ADDRESS_REQUIRED flag is off, in which case the address may be null.
     * Otherwise the billing-missing summary is shown.
     */
    fun refreshSummary() {
        val orderId = bulkQuickAddDetails.order.id
        trackOrderViewed(orderId)

        if (viewState is SummaryViewState.Success) {
            (viewState as? SummaryViewState.Success)?.let {
                showSummaryState(SummaryViewState.UpdateLoading(it.data))
            }
        }

        viewModelScope.launch {
            val billingAddress = getBillingAddressId.findAddress(bulkQuickAddDetails.order.billingAddressId) as String?

            if (billingAddress != null || !isFeatureEnabled(FeatureFlag.BILLING_ADDRESS_REQUIRED)) {
                fetchBillingAddress(billingAddress)
            } else {
                showSummaryWithoutBilling()
            }
        }
    }

    /**
     * Builds one request per delta item from its product ID and item quantity and submits them
     * with the journey ID and the QUICK_ADD_REMOVED tag. It runs in its own coroutine, so the
     * confirmation does not wait for it. Only a CheckoutEligibility.Error result is surfaced, as a
     * generic error notification.
     */
    fun handleBasketRemoval(result: CheckoutOrder.Complete) {
        viewModelScope.launch {
            val basketProductRequests = result.delta.deltaItems.map { BasketProductRequest(it.productId, it.basketInfo.itemQuantity) }
            val removalResult = removeMultipleProductsFromBasketUseCase.submit(
                basketProductRequests,
                quickAddPageViewReporter.journeyId(),
                true,
                AddedByFunction.QUICK_ADD_REMOVED,
            )
            if (removalResult is CheckoutEligibility.Error) {
                showGenericErrorMessage()
            }
        }
    }

    /**
     * The token and PSP name are read before clearing, so the saved params are gone whichever
     * branch follows. A missing token ends the trace and shows PAYMENT_NOT_CREATED. Otherwise the
     * nonce completes the payment, with an empty PSP name if none was saved.
     */
    fun handleBraintreeResult(result: ProviderResult.SuccessResult) {
        val params = paymentParams.braintreeToken
        val pspName = paymentParams.braintreePspName

        clearPaymentParams()

        if (params == null) {
            paymentProcessedMetricsHelper.stopPaymentProcessedTrace("Braintree params undefined")
            showFailure(QuickAddFailureReason.PAYMENT_NOT_CREATED)
            return
        }

        viewModelScope.launch {
            handleCheckoutResult(completeBraintreePayment(params, result.nonce, pspName.orEmpty()))
        }
    }

    /**
     * Loading is treated as a cancellation: params are cleared, the trace is stopped and
     * USER_CANCELLED is shown. Success is handed to handleBraintreeResult. An error clears params
     * and shows PAYMENT_NOT_CREATED. Any other variant changes nothing and keeps the saved params.
     */
    fun handlePaymentResult(result: ProviderResult) {
        if (result == ProviderResult.Loading) {
            clearPaymentParams()
            paymentProcessedMetricsHelper.stopPaymentProcessedTrace("Payment cancelled")
            showFailure(QuickAddFailureReason.USER_CANCELLED)
            return
        }

        when (result) {
            is ProviderResult.SuccessResult -> handleBraintreeResult(result)
            is ProviderResult.ErrorResult -> {
                clearPaymentParams()
                paymentProcessedMetricsHelper.stopPaymentProcessedTrace(result.message)
                showFailure(QuickAddFailureReason.PAYMENT_NOT_CREATED)
            }
            else -> Unit
        }
    }

    /**
     * Returns the launched Job. Params are cleared only after the challenge call returns, then the
     * result goes through the common checkout handling.
     */
    fun completeChallenge(result: PspWeb3DSResult) = viewModelScope.launch {
        val checkoutResult = complete3DSChallenge(result.psp, result.resultToken)
        clearPaymentParams()
        handleCheckoutResult(checkoutResult)
    }

    private fun trackOrderStatus(orderId: String, status: QuickAddAnalyticsAction) {
        quickAddPageViewReporter.reportOrderChosen(orderId, status)
    }

    /**
     * The guard lets a close be recorded even if no cart was ever loaded.
     */
    fun trackCloseQuickAdd() {
        if (::bulkQuickAddDetails.isInitialized) {
            trackOrderStatus(bulkQuickAddDetails.order.id, QuickAddAnalyticsAction.CLOSE_QUICK_ADD)
        }
    }

    /**
     * The first other payment method is reported only for a Complete result; every other result,
     * including null, reports just the outcome.
     */
    fun trackPaymentResult(paymentResult: QuickAddPaymentResult, result: CheckoutOrder? = null) {
        when (result) {
            is CheckoutOrder.Complete -> quickAddPageViewReporter.reportPaymentResult(paymentResult, result.firstOtherPaymentMethod())
            else -> quickAddPageViewReporter.reportPaymentResult(paymentResult = paymentResult)
        }
    }

    fun trackFailure(failureReason: QuickAddFailureReason) {
        quickAddPageViewReporter.reportFailure(null, failureReason = failureReason)
    }

    /**
     * Sends the cart ID, the summed delta quantity and the number of delta items. For example, two
     * items with quantities 3 and 2 send "5" and "2".
     */
    fun trackOrderCompletion(result: CheckoutOrder.Complete) {
        quickAddPageViewReporter.reportQuickAddShown(
            null,
            bulkQuickAddDetails.bulkQuickAddCartUIDetails.cartId,
            sumDeltaQuantities(result.delta.deltaItems),
            result.delta.deltaItems.size.toString(),
            bulkQuickAddDetails.order.id,
        )
    }

    fun trackBasketAdd(result: CheckoutOrder.Complete) {
        viewModelScope.launch { quickAddAnalyticsReporter.trackCheckout(result, CheckoutType.BULK_QUICK_ADD) }
    }

    /**
     * Called from init after a restore, so it builds the summary from the restored cart and
     * orders. The UpdateLoading branch also makes stateFlow false, which blocks back presses.
     */
    fun showSummary() {
        with(createSummaryState()) {
            // A pending payment keeps the summary in its loading state.
            if (paymentParams.isComplete) {
                showSummaryState(this)
            } else {
                showSummaryState(SummaryViewState.UpdateLoading(this.data))
            }
        }
    }

    /**
     * Shows the billingAddressMissing(true) summary before sending the update for the current
     * order. Success asks the host to open editing, Failure shows the generic failure screen, and
     * any other result leaves that summary in place.
     */
    fun startOrderEditing() {
        viewModelScope.launch {
            showSummaryState(bulkQuickAddPresentationMapper.billingAddressMissing(true))

            val result = startOrderEdit.send(
                bulkQuickAddDetails.order.id,
                false,
                quickAddPageViewReporter.journeyId(),
            )
            if (result is Result.Success<*>) {
                resultState.value = EventState(BulkQuickAddEvent.ShowEditFragment)
            }
            if (result is Result.Failure<*>) {
                showFailure(QuickAddFailureReason.GENERIC_ERROR)
            }
        }
    }

    /**
     * Both copies are cleared so a later restore does not bring back params for a step that has
     * ended.
     */
    private fun clearPaymentParams() {
        paymentParams = PaymentParams()
        savedStateHandle.remove<PaymentParams>(PAYMENT_PARAMS_KEY)
    }

    /**
     * Needs a loaded cart. It uses whatever is currently in the orders cache and the current value
     * of the dropdown flag.
     */
    private fun createSummaryState() = with(bulkQuickAddDetails) {
        bulkQuickAddPresentationMapper.toSuccessState(
            this,
            orders,
            basketProductIds,
            isSaltDropdownQuickAddEnabled,
        )
    }

    /**
     * The cart and orders are stored before the summary is built, because createSummaryState reads
     * both. Availability is reported from the new order. The result is returned so that each
     * caller attaches its own failure handling.
     */
    private suspend fun loadOrderDetails(orderId: String? = null) =
        getQuickCartWithOrders.loadQuickCart(quickAddPageViewReporter.journeyId(), orderId).onSuccess { quickCartWithOrders ->
            setQuickCart(quickCartWithOrders.quickCartUiModel)
            setOrdersCache(quickCartWithOrders.ordersUiModel)

            with(createSummaryState()) {
                showSummaryState(this)
                trackOrderAvailability(
                    orderId = bulkQuickAddDetails.order.id,
                    availableProductsCount = countAvailableProducts(basketProductIds, data.unavailableProductItemsQuantity),
                    unavailableProductCount = data.unavailableProductItemsQuantity.toString(),
                )
            }
        }

    /**
     * Counts quantities, not items. For example, quantities 2 and 3 with 1 unavailable give "4";
     * with null or 0 unavailable they give "5".
     */
    fun countAvailableProducts(basketProducts: List<BulkQuickAddBasketProductDetail>, unavailableProducts: Int?): String {
        val total = basketProducts.sumOf { it.itemQuantity }
        if (unavailableProducts != null && unavailableProducts != 0) {
            return (total - unavailableProducts).toString()
        }
        return total.toString()
    }

    /**
     * Each quantity is widened to Long before summing, so the total is computed as a Long.
     */
    fun sumDeltaQuantities(deltaItems: List<ProductItem>): String {
        return deltaItems.sumOf { it.basketInfo.itemQuantity.toLong() }.toString()
    }

    /**
     * Starts a new payment trace and runs checkout for the cart's slot and cart ID. The trace is
     * stopped later by completeCheckout or by one of the failure paths. A Complete result goes
     * straight to completeCheckout without recording a payment result, unlike
     * handleCheckoutResult.
     */
    private suspend fun fetchBillingAddress(billingAddressId: String?) {
        paymentProcessedMetricsHelper.startPaymentProcessedTrace(PaymentProcessedMetricsHelper.TraceId.create(), PaymentFlow.BULK_QUICK_ADD)
        val result = bulkQuickAddCheckoutUseCase(
            bulkQuickAddDetails.bulkQuickAddCartUIDetails.slotId,
            bulkQuickAddDetails.bulkQuickAddCartUIDetails.cartId,
            billingAddressId,
        )

        when (result) {
            is CheckoutOrder.Complete -> completeCheckout(result)
            is CheckoutOrder.PspWeb3DSChallenge -> if (isPaymentChallengeEnabled) {
                showChallenge(
                    PaymentChallenge.PspWeb3DSChallenge(
                        result.challenge,
                        PaymentFlow.BULK_QUICK_ADD,
                        PaymentProcessedMetricsHelper.PaymentGroup.defaultGroup().name,
                    ),
                )
            } else {
                savePaymentParams(challengePspName = result.challenge.psp)
                showPaymentChallenge(result)
            }
            is CheckoutOrder.BraintreeInfo -> if (isPaymentChallengeEnabled) {
                with(result) {
                    showChallenge(
                        PaymentChallenge.BraintreeChallenge(
                            pspSession,
                            paramToken,
                            PaymentFlow.BULK_QUICK_ADD,
                            PaymentProcessedMetricsHelper.PaymentGroup.defaultGroup().name,
                        ),
                    )
                }
            } else {
                // The token and PSP name must be saved before the redirect event, because
                // handleBraintreeResult reads them when the provider result returns.
                with(result) {
                    savePaymentParams(
                        paramToken,
                        pspSession.pspName,
                    )
                    showPaymentRedirect(result)
                }
            }
            is CheckoutOrder.Error -> showErrorDialog(result.exception)
        }
    }

    /**
     * Used when the BILLING_ADDRESS_REQUIRED flag is on and no address was found.
     */
    private fun showSummaryWithoutBilling() {
        showSummaryState(bulkQuickAddPresentationMapper.billingAddressMissing())
    }

    /**
     * Reports to payment metrics and analytics, then shows a notification. A NoNetworkException
     * gets the no-connection text. The current destination is not changed.
     */
    private fun showErrorDialog(throwable: Throwable) {
        paymentProcessedMetricsHelper.reportFailure(paymentProcessedErrorMapper.describe(throwable), throwable)
        trackFailure(QuickAddFailureReason.GENERIC_ERROR)
        showMessage(
            if (throwable is NoNetworkException) {
                R.string.no_internet_connection
            } else {
                R.string.generic_error_message
            },
        )
    }

    /**
     * These three emitters replace the pending event; the host reads it from resultFlow.
     */
    private fun showPaymentRedirect(result: CheckoutOrder.BraintreeInfo) {
        resultState.value = EventState(BulkQuickAddEvent.LaunchBraintreePayment(BraintreeParams(result.pspSession)))
    }

    private fun showPaymentChallenge(result: CheckoutOrder.PspWeb3DSChallenge) {
        resultState.value = EventState(BulkQuickAddEvent.PassPspWeb3DSChallenge(result.challenge))
    }

    private fun showChallenge(challenge: PaymentChallenge) {
        resultState.value = EventState(BulkQuickAddEvent.LaunchPaymentChallenge(challenge))
    }

    /**
     * A Completed value is cast to CheckoutOrder.Complete, so any other type throws
     * ClassCastException.
     */
    fun handleRedirectResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Completed -> handleSuccess(result.value as CheckoutOrder.Complete)
            is PaymentResult.Failed -> handlePaymentFailure(result.failure)
        }
    }

    /**
     * Each failure kind maps to a trace message, a payment result and a failure reason. Only
     * Cancelled is recorded as CANCEL; every other kind is recorded as FAILURE.
     */
    fun handlePaymentFailure(failure: PaymentFailure) {
        when (failure) {
            is PaymentFailure.BraintreeFailure -> reportPaymentFailure(
                error = failure.message,
                paymentResult = QuickAddPaymentResult.FAILURE,
                failureReason = QuickAddFailureReason.PAYMENT_NOT_CREATED,
            )
            PaymentFailure.Cancelled -> reportPaymentFailure(
                error = "Payment cancelled",
                paymentResult = QuickAddPaymentResult.CANCEL,
                failureReason = QuickAddFailureReason.USER_CANCELLED,
            )
            is PaymentFailure.PspWebFailure -> reportPaymentFailure(
                error = PaymentErrorMessages.messageFor(failure.errorType),
                paymentResult = QuickAddPaymentResult.FAILURE,
                failureReason = QuickAddFailureReason.THREE_D_SECURE_FAILURE,
            )
            is PaymentFailure.ExceptionFailure -> reportPaymentFailure(
                error = paymentProcessedErrorMapper.describe(failure.throwable),
                paymentResult = QuickAddPaymentResult.FAILURE,
                failureReason = QuickAddFailureReason.GENERIC_ERROR,
            )
        }
    }

    /**
     * Any result other than Complete is a failure. Only an Error contributes its described
     * exception; other results use fixed text.
     */
    private fun handleCheckoutResult(result: CheckoutOrder) {
        if (result is CheckoutOrder.Complete) {
            trackPaymentResult(QuickAddPaymentResult.SUCCESS, result)
            completeCheckout(result)
        } else {
            reportPaymentFailure(
                error = if (result is CheckoutOrder.Error) {
                    paymentProcessedErrorMapper.describe(result.exception)
                } else {
                    "Checkout not completed"
                },
                paymentResult = QuickAddPaymentResult.FAILURE,
                failureReason = QuickAddFailureReason.GENERIC_ERROR,
            )
        }
    }

    /**
     * The saved copy is what restoreState reads back, letting init skip loading.
     */
    private fun setQuickCart(quickCart: BulkQuickCartUIModel) {
        bulkQuickAddDetails = quickCart

        savedStateHandle[BULK_QUICK_CART_KEY] = quickCart
    }

    /**
     * Without the dropdown flag nothing is cached or saved here, so the in-memory list is whatever
     * loadOrders last stored.
     */
    private fun setOrdersCache(orders: List<OrderUIModel>) {
        if (isSaltDropdownQuickAddEnabled) {
            this.orders = orders
            savedStateHandle[BULK_ORDERS_KEY] = orders
        }
    }

    /**
     * Only a saved cart counts as a successful restore. Orders, restored only under the dropdown
     * flag, and payment params are restored independently when present.
     */
    private fun restoreState(): Boolean {
        val quickCart = savedStateHandle.get<BulkQuickCartUIModel>(BULK_QUICK_CART_KEY)?.also {
            bulkQuickAddDetails = it
        }

        if (isSaltDropdownQuickAddEnabled) {
            savedStateHandle.get<List<OrderUIModel>>(BULK_ORDERS_KEY)?.also {
                orders = it
            }
        }

        savedStateHandle.get<PaymentParams>(PAYMENT_PARAMS_KEY)?.also {
            paymentParams = it
        }

        return quickCart != null
    }

    /**
     * RESULT_CANCELED maps to a user cancellation. Every other code maps to a 3D Secure failure.
     * Params are cleared in either case.
     */
    fun handlePaymentResultCode(resultCode: Int) {
        clearPaymentParams()

        val errorMessage = if (resultCode == RESULT_CANCELED) {
            "Payment cancelled"
        } else {
            "WEB 3D secure error"
        }

        paymentProcessedMetricsHelper.stopPaymentProcessedTrace(errorMessage)

        val paymentResult =
            if (resultCode == RESULT_CANCELED) QuickAddPaymentResult.CANCEL else QuickAddPaymentResult.FAILURE
        val failureReason = if (resultCode == RESULT_CANCELED) {
            QuickAddFailureReason.USER_CANCELLED
        } else {
            QuickAddFailureReason.THREE_D_SECURE_FAILURE
        }

        trackPaymentResult(paymentResult)
        showFailure(failureReason)
    }

    /**
     * Used for redirect completions; it records SUCCESS with payment details before the shared
     * completion steps.
     */
    private fun handleSuccess(result: CheckoutOrder.Complete) {
        trackPaymentResult(QuickAddPaymentResult.SUCCESS, result)
        completeCheckout(result)
    }

    /**
     * Stops the trace without an error and starts the basket submission and the analytics, two of
     * them in their own coroutines. It then shows the confirmation at once. The delivery method is
     * passed to the mapper as jobIds.
     */
    private fun completeCheckout(result: CheckoutOrder.Complete) {
        paymentProcessedMetricsHelper.stopPaymentProcessedTrace()
        handleBasketRemoval(result)
        trackOrderCompletion(result)
        trackBasketAdd(result)

        val jobIds = result.deliveryInfo?.deliveryMethod
        showConfirmation(bulkQuickAddPresentationMapper.toConfirmationState(bulkQuickAddDetails, basketProductIds, jobIds))
    }

    /**
     * Needs a loaded cart, because the failure state is built from it and the basket product
     * details.
     */
    private fun showFailure(failureReason: QuickAddFailureReason) {
        trackFailure(failureReason)
        showFailureState(bulkQuickAddPresentationMapper.toFailureState(bulkQuickAddDetails, basketProductIds))
    }

    /**
     * Each call replaces all three fields, so any argument left out becomes null in both the
     * memory and the saved copy.
     */
    private fun savePaymentParams(
        braintreeParamToken: String? = null,
        braintreePspName: String? = null,
        challengePspName: String? = null,
    ) {
        PaymentParams(braintreeParamToken, braintreePspName, challengePspName).let {
            paymentParams = it
            savedStateHandle[PAYMENT_PARAMS_KEY] = it
        }
    }

    /**
     * Replaces the destination without touching loadingState; the show* helpers set that first.
     */
    fun setViewState(destination: BulkQuickAddDestination) {
        viewStateHolder.value = destination
    }

    fun showUnknownError() {
        showMessage(R.string.unknown_error)
    }

    private fun showGenericErrorMessage() {
        showMessage(R.string.generic_error_message)
    }

    /**
     * Resolves the string resource and posts it as an error notification through the shared
     * handler.
     */
    private fun showMessage(@StringRes message: Int) {
        addNotification(NotificationStatus.ERROR, resources.getString(message))
    }

    override fun observeNotifications() = saltNotifications.observeNotifications()

    override fun addNotification(status: NotificationStatus, text: CharSequence, closeAction: () -> Unit) {
        saltNotifications.addNotification(status, text, closeAction)
    }

    override fun removeNotification(id: UUID) {
        saltNotifications.removeNotification(id)
    }

    override fun clear() {
        saltNotifications.clear()
    }

    override fun dismissNotification(id: UUID) {
        saltNotifications.dismissNotification(id)
    }

    /**
     * Failure, confirmation and orders destinations always set loadingState to true, so back
     * presses are accepted on them.
     */
    fun showFailureState(failureViewState: BulkQuickAddFailureViewState) {
        loadingState.value = true
        setViewState(BulkQuickAddDestination.QuickAddNavigationFailure(failureViewState))
    }

    fun showConfirmation(confirmationViewState: BulkQuickAddConfirmationViewState) {
        loadingState.value = true
        setViewState(BulkQuickAddDestination.QuickAddNavigationConfirmation(confirmationViewState))
    }

    private fun showOrdersState(ordersViewState: OrdersDestination) {
        loadingState.value = true
        setViewState(BulkQuickAddDestination.QuickAddNavigationOrders(ordersViewState))
    }

    /**
     * Only UpdateLoading makes stateFlow false; every other summary state, including Empty, sets
     * it to true.
     */
    private fun showSummaryState(summaryViewState: SummaryViewState) {
        loadingState.value = summaryViewState !is SummaryViewState.UpdateLoading
        setViewState(BulkQuickAddDestination.QuickAddNavigationSummary(summaryViewState))
    }

    /**
     * Shows Loading, then maps the eligible orders into the orders cache whatever the dropdown
     * flag, and lists them with the current order ID. On failure it records UNABLE_TO_LOAD_ORDER
     * and shows the error dialog state. Both branches need a loaded cart.
     */
    fun loadOrders() {
        showOrdersState(OrdersDestination.Loading)

        loadOrdersJob = viewModelScope.launch {
            getEligibleOrders()
                .onSuccess { eligibleOrders ->
                    orders = bulkQuickCartUIMapper.mapProducts(eligibleOrders)
                    showOrdersState(
                        ordersPresentationMapper.mapToOrderList(
                            orders,
                            bulkQuickAddDetails.order.id,
                        ),
                    )
                }
                .onFailure {
                    Timber.e(it, "Failed to load orders")
                    trackOrderStatus(
                        bulkQuickAddDetails.order.id,
                        QuickAddAnalyticsAction.UNABLE_TO_LOAD_ORDER,
                    )
                    showOrdersState(ordersPresentationMapper.mapToErrorDialog(it))
                }
        }
    }

    /**
     * Keys under which the payment params, the quick cart and the orders are kept in
     * SavedStateHandle.
     */
    companion object {
        private const val PAYMENT_PARAMS_KEY = "key_payment_params"
        private const val BULK_QUICK_CART_KEY = "key_bulk_quick_cart"
        private const val BULK_ORDERS_KEY = "key_bulk_orders"
    }
}
