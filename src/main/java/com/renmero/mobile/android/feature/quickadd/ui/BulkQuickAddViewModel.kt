package com.renmero.mobile.android.feature.quickadd.ui

import android.app.Activity.RESULT_CANCELED
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.events.CheckoutType
import com.renmero.mobile.android.core.common.datamodel.lightweight.OrderItem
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
import com.renmero.mobile.android.lib.basket.domain.usecase.RemoveProductsResult
import com.renmero.mobile.android.lib.basket.domain.usecase.SubmitBasketUseCase
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutOrder
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentFlow
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PerformanceErrorDescriber
import com.renmero.mobile.android.lib.checkout.performancemonitoring.paymentErrorMessageFor
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.checkout.ui.challenge.challengeWebContent
import com.renmero.mobile.android.lib.checkout.usecase.ConfirmOrderUseCase
import com.renmero.mobile.android.lib.checkout.usecase.FetchAdjustmentsUseCase
import com.renmero.mobile.android.lib.checkout.usecase.SubmitAdjustmentsUseCase
import com.renmero.mobile.android.lib.order.details.domain.usecase.SendOrderUpdateUseCase
import com.renmero.mobile.android.lib.paymentprovider.ui.model.PaymentProviderRequest
import com.renmero.mobile.android.lib.paymentprovider.ui.model.ProviderResult
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddAnalyticsAction
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddAnalyticsTracker
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddFailureReason
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPaymentResult
import com.renmero.mobile.android.lib.quickadd.domain.usecase.ClearQuickCartUseCase
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickAddBasketProductDetail
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickCartUIModel
import com.renmero.mobile.android.lib.quickadd.ui.model.OrderUIModel
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import timber.log.Timber
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BulkQuickAddViewModel(
    private val getQuickCartWithOrders: QuickAddLoader,
    private val bulkQuickAddPresentationMapper: BulkQuickAddSummaryMapper,
    private val getEligibleOrders: ClearQuickCartUseCase,
    private val bulkQuickCartUIMapper: QuickAddMapper,
    private val ordersPresentationMapper: QuickAddOrdersMapper,
    private val complete3DSChallenge: FetchAdjustmentsUseCase,
    private val completeBraintreePayment: SubmitAdjustmentsUseCase,
    private val removeMultipleProductsFromBasketUseCase: SubmitBasketUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val bulkQuickAddCheckoutUseCase: ConfirmOrderUseCase,
    private val quickAddAnalyticsReporter: QuickAddAnalytics,
    private val quickAddPageViewReporter: QuickAddAnalyticsTracker,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val getBillingAddressId: AddressFinder,
    private val startOrderEdit: SendOrderUpdateUseCase,
    private val paymentProcessedMetricsHelper: PaymentFlow,
    private val paymentProcessedErrorMapper: PerformanceErrorDescriber,
    argsResolver: QuickAddStateProvider,
    private val resources: Resources,
    saltNotificationObservable: NotificationHandler,
) : ViewModel(), NotificationHandler {

    private val saltNotifications = saltNotificationObservable

    private val screenArgs = argsResolver.resolve(savedStateHandle)

    /**
     * This is a mutable copy of the screen arguments.
     */
    private val basketProductIds = screenArgs.basketProducts.toMutableList()

    private val viewStateHolder = mutableStateOf<BulkQuickAddDestination>(
        BulkQuickAddDestination.Summary(SummaryViewState.Empty),
    )

    private var orders = listOf<OrderUIModel>()

    /**
     * Each EventState carries a one-shot event for the screen. It starts empty.
     */
    private val resultState = MutableStateFlow(EventState<BulkQuickAddEvent>(null))
    private val loadingState = MutableStateFlow(true)

    val stateFlow = loadingState.asStateFlow()

    private var paymentParams = PaymentParams()

    val resultFlow = resultState.asStateFlow()

    private lateinit var bulkQuickAddDetails: BulkQuickCartUIModel
    private var selectedOrderId: String? = null

    private var loadDetailsJob: Job? = null
    private var loadOrdersJob: Job? = null
    private var orderSelectionJob: Job? = null

    /**
     * Flags are read on every access, so a change in a flag takes effect on the next call.
     */
    private val isSaltDropdownQuickAddEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.SALT_DROPDOWN_QUICK_ADD)

    private val isPaymentChallengeEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.PAYMENT_CHALLENGE_DIALOG)

    val currentDestination: BulkQuickAddDestination
        get() = viewStateHolder.value

    val viewState: SummaryViewState?
        get() = currentDestination.toSummaryViewState()

    val ordersState: OrdersDestination?
        get() = currentDestination.toOrdersViewState()

    init {
        // A saved quick cart means the process was recreated after a first load, so the summary is
        // rebuilt from saved state instead of being fetched again.
        if (restoreState()) {
            showSummary()
        } else {
            loadInitialData()
        }
    }

    fun loadInitialData() {
        // A second call while a load is running is ignored.
        if (loadDetailsJob?.isActive == true) return

        loadDetailsJob = viewModelScope.launch {
            showSummaryState(SummaryViewState.Empty)
            loadOrderDetails().onFailure {
                Timber.e(it, "Failed to load bulk quick add details")
                showSummaryState(bulkQuickAddPresentationMapper.mapToError(it))
            }
        }
    }

    fun onOrderSelectedFromList(orderId: String) {
        // Picking the current order does nothing, and an id not in the cached orders is ignored.
        if (bulkQuickAddDetails.order.orderId != orderId) {
            val order = orders.firstOrNull { it.orderId == orderId } ?: return
            selectOrder(order.orderId)
        }
    }

    fun retryOrders() {
        loadOrders()
    }

    fun onBackFromBulkQuickAdd() {
        // Only meaningful while the orders screen is shown.
        if (ordersState == null) return

        // Both jobs are cancelled so a late result cannot replace the summary shown below.
        loadOrdersJob?.cancel()
        orderSelectionJob?.cancel()

        bulkQuickAddDetails.let { details ->
            trackOrderStatus(details.order.orderId, QuickAddAnalyticsAction.RETURN)
            // The summary is rebuilt with no orders and the dropdown disabled, matching the
            // non-dropdown flow this screen belongs to.
            showSummaryState(bulkQuickAddPresentationMapper.mapToSummary(details, emptyList(), basketProductIds, false))
        }
    }

    fun retryOrderSelection() {
        // Retrying is allowed only from the orders error state.
        if (ordersState !is OrdersDestination.ErrorState) return
        loadOrders()
    }

    fun retryInitialLoad() {
        // Retrying is allowed only from the summary error state.
        if (viewState !is SummaryViewState.Error) return

        loadInitialData()
    }

    fun selectPendingOrder() {
        // Without a pending id, or if that id is no longer among the cached orders, there is
        // nothing to retry.
        val orderId = selectedOrderId ?: return
        val order = orders.firstOrNull { it.orderId == orderId } ?: return

        selectOrder(order.orderId)
    }

    fun selectOrder(orderId: String) {
        // A new selection is ignored while a previous one is still loading.
        if (orderSelectionJob?.isActive == true) return

        // With the dropdown flag on, a successful summary stays on screen in a changing-order
        // state. Otherwise the orders screen shows loading and any earlier pending id is dropped.
        if (isSaltDropdownQuickAddEnabled) {
            (viewState as? SummaryViewState.Success)?.let { currentState ->
                showSummaryState(bulkQuickAddPresentationMapper.mapToChangingOrder(currentState.data, orderId))
            }
        } else {
            showOrdersState(OrdersDestination.Loading)
            selectedOrderId = null
        }

        orderSelectionJob = viewModelScope.launch {
            loadOrderDetails(orderId)
                .onSuccess { trackOrderStatus(orderId, QuickAddAnalyticsAction.CHANGE_ORDER) }
                .onFailure { exception ->
                    Timber.e(exception, "Failed to select order")

                    if (isSaltDropdownQuickAddEnabled) {
                        showMessage(R.string.quick_add_select_order_error)
                        showSummaryState(createSummaryState())
                    } else {
                        // The failed id is kept so selectPendingOrder can retry the same order
                        // from the error screen.
                        selectedOrderId = orderId
                        showOrdersState(ordersPresentationMapper.mapToSelectionError(exception))
                    }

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

    fun onBackPressed() {
        // The flag is false only while the summary is in UpdateLoading, which is during checkout
        // or payment. Back is ignored then, so the screen cannot be dismissed mid-payment.
        if (stateFlow.value) {
            trackCloseQuickAdd()
            resultState.value = EventState(BulkQuickAddEvent.Dismiss)
        }
    }

    fun trackOrderViewed(orderId: String) {
        quickAddPageViewReporter.trackCheckoutStarted(orderId)
    }

    fun trackOrderAvailability(orderId: String, availableProductsCount: String, unavailableProductCount: String) {
        quickAddPageViewReporter.trackPageView(
            availableProductsCount = availableProductsCount,
            unavailableProductCount = unavailableProductCount,
            orderId = orderId,
        )
    }

    private fun reportPaymentFailure(
        error: String,
        paymentResult: QuickAddPaymentResult,
        failureReason: QuickAddFailureReason,
    ) {
        paymentProcessedMetricsHelper.finishTrace(error)
        trackPaymentResult(paymentResult)
        showFailure(failureReason)
    }

    fun refreshSummary() {
        val orderId = bulkQuickAddDetails.order.orderId
        trackOrderViewed(orderId)

        // Only a successful summary moves to UpdateLoading, keeping its data on screen while
        // checkout runs.
        if (viewState is SummaryViewState.Success) {
            (viewState as? SummaryViewState.Success)?.let {
                showSummaryState(SummaryViewState.UpdateLoading(it.data))
            }
        }

        viewModelScope.launch {
            val billingAddress = getBillingAddressId(bulkQuickAddDetails.order.addressId)

            // Checkout goes ahead when a billing address was found, or when one is not required,
            // in which case null is passed on. Otherwise the summary asks the user to act.
            if (billingAddress != null || !isFeatureEnabled(FeatureFlag.BILLING_ADDRESS_REQUIRED)) {
                fetchBillingAddress(billingAddress)
            } else {
                showSummaryWithoutBilling()
            }
        }
    }

    fun handleBasketRemoval(result: CheckoutOrder.Success) {
        viewModelScope.launch {
            val basketProductRequests = result.basketDelta.items.map { BasketProductRequest(it.productId, it.quantity) }
            val removalResult = removeMultipleProductsFromBasketUseCase(
                basketProductRequests,
                quickAddPageViewReporter.journeyId(),
                true,
                AddedByFunction.QUICK_ADD_REMOVED,
            )
            if (removalResult is RemoveProductsResult.Failure) {
                showGenericErrorMessage()
            }
        }
    }

    fun handleBraintreeResult(result: ProviderResult.SuccessResult) {
        // Params are read before clearing, so each saved token is used for one payment only.
        val params = paymentParams.braintreeParamToken
        val pspName = paymentParams.braintreePspName

        clearPaymentParams()

        if (params == null) {
            paymentProcessedMetricsHelper.finishTrace("Braintree params undefined")
            showFailure(QuickAddFailureReason.PAYMENT_NOT_CREATED)
            return
        }

        viewModelScope.launch {
            // A missing psp name is passed as an empty string.
            handleCheckoutResult(completeBraintreePayment(params, result.nonce, pspName.orEmpty(), result.shouldVault))
        }
    }

    fun handlePaymentResult(result: ProviderResult) {
        // A Loading result here is treated as the user cancelling the provider flow.
        if (result == ProviderResult.Loading) {
            clearPaymentParams()
            paymentProcessedMetricsHelper.finishTrace("Payment cancelled")
            showFailure(QuickAddFailureReason.USER_CANCELLED)
            return
        }

        when (result) {
            is ProviderResult.SuccessResult -> handleBraintreeResult(result)
            is ProviderResult.ErrorResult -> {
                clearPaymentParams()
                paymentProcessedMetricsHelper.finishTrace(result.message)
                showFailure(QuickAddFailureReason.PAYMENT_NOT_CREATED)
            }
            else -> Unit
        }
    }

    fun completeChallenge(result: PspWeb3DSResult) = viewModelScope.launch {
        val checkoutResult = complete3DSChallenge(result.paymentId, result.challengeResult)
        // Params are cleared only after the challenge call returns, so a process restored during
        // the call still shows the summary as loading.
        clearPaymentParams()
        handleCheckoutResult(checkoutResult)
    }

    private fun trackOrderStatus(orderId: String, status: QuickAddAnalyticsAction) {
        quickAddPageViewReporter.trackAction(orderId, status)
    }

    fun trackCloseQuickAdd() {
        // Back can be pressed before the first load has set the cart, and then no order is
        // tracked.
        if (::bulkQuickAddDetails.isInitialized) {
            trackOrderStatus(bulkQuickAddDetails.order.orderId, QuickAddAnalyticsAction.CLOSE_QUICK_ADD)
        }
    }

    fun trackPaymentResult(paymentResult: QuickAddPaymentResult, result: CheckoutOrder? = null) {
        when (result) {
            is CheckoutOrder.Success -> quickAddPageViewReporter.trackPaymentResultForOrder(paymentResult, result.order)
            else -> quickAddPageViewReporter.trackPaymentResult(paymentResult = paymentResult)
        }
    }

    fun trackFailure(failureReason: QuickAddFailureReason?) {
        quickAddPageViewReporter.trackFailure(failureReason = failureReason)
    }

    fun trackOrderCompletion(result: CheckoutOrder.Success) {
        quickAddPageViewReporter.trackOrderUpdated(
            quickCartId = bulkQuickAddDetails.cart.id,
            productsFound = sumDeltaQuantities(result.basketDelta.items),
            productsNOTFound = result.basketDelta.items.size.toString(),
            orderId = bulkQuickAddDetails.order.orderId,
        )
    }

    fun trackBasketAdd(result: CheckoutOrder.Success) {
        viewModelScope.launch { quickAddAnalyticsReporter.reportCheckout(result, CheckoutType.BULK_QUICK_ADD) }
    }

    fun showSummary() {
        with(createSummaryState()) {
            // A pending payment keeps the summary in its loading state.
            if (paymentParams.isEmpty()) {
                showSummaryState(this)
            } else {
                showSummaryState(SummaryViewState.UpdateLoading(this.data))
            }
        }
    }

    fun startOrderEditing() {
        viewModelScope.launch {
            showSummaryState(bulkQuickAddPresentationMapper.mapToActionRequired(true))

            val result = startOrderEdit(
                bulkQuickAddDetails.order.orderId,
                false,
                quickAddPageViewReporter.journeyId(),
            )
            // Success opens order editing, an error shows the failure screen, and any other result
            // leaves the action-required state in place.
            if (result is Result.Success<*>) {
                resultState.value = EventState(BulkQuickAddEvent.OpenEditOrder)
            }
            if (result is Result.Error<*>) {
                showFailure(QuickAddFailureReason.GENERIC_ERROR)
            }
        }
    }

    private fun clearPaymentParams() {
        paymentParams = PaymentParams()
        // Removing the saved copy stops a recreated process from resuming a payment that has
        // already finished.
        savedStateHandle.remove<PaymentParams>(PAYMENT_PARAMS_KEY)
    }

    private fun createSummaryState() = with(bulkQuickAddDetails) {
        bulkQuickAddPresentationMapper.mapToSummary(
            this,
            orders,
            basketProductIds,
            isSaltDropdownQuickAddEnabled,
        )
    }

    /**
     * A null orderId lets the loader pick the order. On success the cart, the order cache and the
     * summary are all replaced, and availability is tracked.
     */
    private suspend fun loadOrderDetails(orderId: String? = null) =
        getQuickCartWithOrders(quickAddPageViewReporter.journeyId(), orderId).onSuccess { quickCartWithOrders ->
            setQuickCart(quickCartWithOrders.quickCart)
            // Orders are cached and saved only when the dropdown flag is on.
            setOrdersCache(quickCartWithOrders.orders)

            with(createSummaryState()) {
                showSummaryState(this)
                trackOrderAvailability(
                    orderId = bulkQuickAddDetails.order.orderId,
                    availableProductsCount = countAvailableProducts(basketProductIds, data.unavailableProductsCount),
                    unavailableProductCount = data.unavailableProductsCount.toString(),
                )
            }
        }

    /**
     * Total quantity minus the unavailable count. For quantities 2, 3 and 1 with 2 unavailable the
     * result is "4". A null or zero count returns the full total, "6".
     */
    fun countAvailableProducts(basketProducts: List<BulkQuickAddBasketProductDetail>, unavailableProducts: Int?): String {
        val total = basketProducts.sumOf { it.quantity }
        if (unavailableProducts != null && unavailableProducts != 0) {
            return (total - unavailableProducts).toString()
        }
        return total.toString()
    }

    fun sumDeltaQuantities(deltaItems: List<OrderItem>): String {
        // Quantities are summed as Long so a large total cannot overflow Int. For example, 1 and 4
        // give "5".
        return deltaItems.sumOf { it.quantity.toLong() }.toString()
    }

    private suspend fun fetchBillingAddress(billingAddressId: String?) {
        // The trace is closed by completeCheckout, showErrorDialog or one of the payment-failure
        // paths.
        paymentProcessedMetricsHelper.startTrace(PaymentFlow.Step.create(), PaymentFlow.Source.BULK_QUICK_ADD)
        val result = bulkQuickAddCheckoutUseCase(
            bulkQuickAddDetails.cart.basketId,
            bulkQuickAddDetails.cart.id,
            billingAddressId,
        )

        when (result) {
            is CheckoutOrder.Success -> completeCheckout(result)
            is CheckoutOrder.ThreeDSecureRequired -> if (isPaymentChallengeEnabled) {
                showChallenge(
                    PaymentChallenge.ThreeDSecure(
                        result.redirect,
                        PaymentFlow.Source.BULK_QUICK_ADD,
                        PaymentFlow.Step.create().id,
                        webContent = challengeWebContent(result.redirect),
                    ),
                )
            } else {
                savePaymentParams(challengePspName = result.redirect.pspName)
                showPaymentChallenge(result)
            }
            is CheckoutOrder.BraintreeRequired -> if (isPaymentChallengeEnabled) {
                with(result) {
                    showChallenge(
                        PaymentChallenge.BraintreeChallenge(
                            provider,
                            paramToken,
                            PaymentFlow.Source.BULK_QUICK_ADD,
                            PaymentFlow.Step.create().id,
                        ),
                    )
                }
            } else {
                with(result) {
                    savePaymentParams(
                        paramToken,
                        provider.pspName,
                    )
                    showPaymentRedirect(result)
                }
            }
            is CheckoutOrder.Failure -> showErrorDialog(result.error)
        }
    }

    private fun showSummaryWithoutBilling() {
        showSummaryState(bulkQuickAddPresentationMapper.mapToActionRequired())
    }

    private fun showErrorDialog(throwable: Throwable) {
        // NoConnection gets its own message. Every other error shows the generic one.
        paymentProcessedMetricsHelper.finishTraceWithError(paymentProcessedErrorMapper.describe(throwable), throwable)
        trackFailure(QuickAddFailureReason.GENERIC_ERROR)
        showMessage(
            if (throwable is ApiException.NoConnection) {
                R.string.no_internet_connection
            } else {
                R.string.generic_error_message
            },
        )
    }

    private fun showPaymentRedirect(result: CheckoutOrder.BraintreeRequired) {
        resultState.value = EventState(BulkQuickAddEvent.LaunchBraintree(PaymentProviderRequest(result.provider)))
    }

    private fun showPaymentChallenge(result: CheckoutOrder.ThreeDSecureRequired) {
        resultState.value = EventState(BulkQuickAddEvent.Launch3DSecure(result.redirect))
    }

    private fun showChallenge(challenge: PaymentChallenge) {
        resultState.value = EventState(BulkQuickAddEvent.ShowChallenge(challenge))
    }

    fun handleRedirectResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Completed -> handleSuccess(result.checkoutResult as CheckoutOrder.Success)
            is PaymentResult.Failed -> handlePaymentFailure(result.failure)
        }
    }

    fun handlePaymentFailure(failure: PaymentFailure) {
        when (failure) {
            is PaymentFailure.ProviderError -> reportPaymentFailure(
                error = failure.message,
                paymentResult = QuickAddPaymentResult.FAILURE,
                failureReason = QuickAddFailureReason.PAYMENT_NOT_CREATED,
            )
            PaymentFailure.Cancelled -> reportPaymentFailure(
                error = "Payment cancelled",
                paymentResult = QuickAddPaymentResult.CANCEL,
                failureReason = QuickAddFailureReason.USER_CANCELLED,
            )
            is PaymentFailure.ThreeDSecure -> reportPaymentFailure(
                error = paymentErrorMessageFor(failure.reason),
                paymentResult = QuickAddPaymentResult.FAILURE,
                failureReason = QuickAddFailureReason.THREE_D_SECURE_FAILURE,
            )
            is PaymentFailure.Error -> reportPaymentFailure(
                error = paymentProcessedErrorMapper.describe(failure.throwable),
                paymentResult = QuickAddPaymentResult.FAILURE,
                failureReason = QuickAddFailureReason.GENERIC_ERROR,
            )
        }
    }

    private fun handleCheckoutResult(result: CheckoutOrder) {
        // The payment result is tracked before the outcome type is checked.
        trackPaymentResult(QuickAddPaymentResult.SUCCESS, result)

        if (result is CheckoutOrder.Success) {
            completeCheckout(result)
        } else {
            showFailure(QuickAddFailureReason.GENERIC_ERROR)
        }
    }

    private fun setQuickCart(quickCart: BulkQuickCartUIModel) {
        bulkQuickAddDetails = quickCart

        // Saved so restoreState can rebuild the screen without another load.
        savedStateHandle[BULK_QUICK_CART_KEY] = quickCart
    }

    private fun setOrdersCache(orders: List<OrderUIModel>) {
        if (isSaltDropdownQuickAddEnabled) {
            this.orders = orders
            savedStateHandle[BULK_ORDERS_KEY] = orders
        }
    }

    private fun restoreState(): Boolean {
        val quickCart = savedStateHandle.get<BulkQuickCartUIModel>(BULK_QUICK_CART_KEY)?.also {
            bulkQuickAddDetails = it
        }

        // Orders are restored under the same flag that saved them.
        if (isSaltDropdownQuickAddEnabled) {
            savedStateHandle.get<List<OrderUIModel>>(BULK_ORDERS_KEY)?.also {
                orders = it
            }
        }

        savedStateHandle.get<PaymentParams>(PAYMENT_PARAMS_KEY)?.also {
            paymentParams = it
        }

        // Only the quick cart decides whether state counts as restored. Orders and payment params
        // are restored whenever they exist, but a missing quick cart still forces a full reload.
        return quickCart != null
    }

    fun handlePaymentResultCode(resultCode: Int) {
        clearPaymentParams()

        // RESULT_CANCELED counts as a user cancel. Every other code is reported as a 3DS failure.
        val errorMessage = if (resultCode == RESULT_CANCELED) {
            "Payment cancelled"
        } else {
            "WEB 3D secure error"
        }

        paymentProcessedMetricsHelper.finishTrace(errorMessage)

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

    private fun handleSuccess(result: CheckoutOrder.Success) {
        trackPaymentResult(QuickAddPaymentResult.SUCCESS, result)
        completeCheckout(result)
    }

    private fun completeCheckout(result: CheckoutOrder.Success) {
        paymentProcessedMetricsHelper.finishTrace()
        // Basket removal runs in its own coroutine, so the confirmation below is shown without
        // waiting for it. A failed removal only posts an error notification.
        handleBasketRemoval(result)
        trackOrderCompletion(result)
        trackBasketAdd(result)

        // The name jobIds stands as it is. It holds the delivery method, which may be null.
        val jobIds = result.deliveryInfo?.deliveryMethod
        showConfirmation(bulkQuickAddPresentationMapper.mapToConfirmation(bulkQuickAddDetails, basketProductIds, jobIds))
    }

    private fun showFailure(failureReason: QuickAddFailureReason) {
        trackFailure(failureReason)
        // The failure screen is built from the current cart, so this requires a loaded quick cart.
        showFailureState(bulkQuickAddPresentationMapper.mapToFailure(bulkQuickAddDetails, basketProductIds))
    }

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

    fun setViewState(destination: BulkQuickAddDestination) {
        viewStateHolder.value = destination
    }

    fun showUnknownError() {
        showMessage(R.string.unknown_error)
    }

    private fun showGenericErrorMessage() {
        showMessage(R.string.generic_error_message)
    }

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

    fun showFailureState(failureViewState: BulkQuickAddFailureViewState) {
        loadingState.value = true
        setViewState(BulkQuickAddDestination.Failure(failureViewState))
    }

    fun showConfirmation(confirmationViewState: BulkQuickAddConfirmationViewState) {
        loadingState.value = true
        setViewState(BulkQuickAddDestination.Confirmation(confirmationViewState))
    }

    private fun showOrdersState(ordersViewState: OrdersDestination) {
        loadingState.value = true
        setViewState(BulkQuickAddDestination.Orders(ordersViewState))
    }

    private fun showSummaryState(summaryViewState: SummaryViewState) {
        // Every destination except an UpdateLoading summary reports true here, and that value is
        // what re-enables back.
        loadingState.value = summaryViewState !is SummaryViewState.UpdateLoading
        setViewState(BulkQuickAddDestination.Summary(summaryViewState))
    }

    fun loadOrders() {
        showOrdersState(OrdersDestination.Loading)

        loadOrdersJob = viewModelScope.launch {
            getEligibleOrders()
                .onSuccess { eligibleOrders ->
                    orders = bulkQuickCartUIMapper.mapOrders(eligibleOrders)
                    showOrdersState(
                        ordersPresentationMapper.mapToOrders(
                            orders,
                            bulkQuickAddDetails.order.orderId,
                        ),
                    )
                }
                .onFailure {
                    Timber.e(it, "Failed to load orders")
                    trackOrderStatus(
                        bulkQuickAddDetails.order.orderId,
                        QuickAddAnalyticsAction.UNABLE_TO_LOAD_ORDER,
                    )
                    showOrdersState(ordersPresentationMapper.mapToLoadError(it))
                }
        }
    }

    companion object {
        private const val PAYMENT_PARAMS_KEY = "key_payment_params"
        private const val BULK_QUICK_CART_KEY = "key_bulk_quick_cart"
        private const val BULK_ORDERS_KEY = "key_bulk_orders"
    }
}
