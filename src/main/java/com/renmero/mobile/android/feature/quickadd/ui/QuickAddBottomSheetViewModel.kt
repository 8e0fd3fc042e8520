/*
 * Drives a quick-add bottom sheet that loads a quick cart for one product, lets the user change
 * the quantity or the target order, and then runs checkout, which may pass through a PSP web 3DS
 * or Braintree payment step before ending in a confirmation or failure view. Results reach the UI
 * through three LiveData streams: a view state holding one screen variant at a time, a data state
 * for load outcomes, and one-shot events for snackbars and payment launches. The quick cart and
 * any pending payment parameters are copied into SavedStateHandle, so a recreated instance
 * rebuilds the summary instead of reloading it. Payment callbacks read the parameters saved before
 * the external step and clear them before finishing checkout.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import android.app.Activity.RESULT_CANCELED
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.domain.model.OfflineException
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.core.service.analytics.PageId as ServicePageId
import com.renmero.mobile.android.core.common.ui.payment.Datacash3DSChallenge
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSResult
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.CounterState
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.feature.quickadd.R
import com.renmero.mobile.android.feature.quickadd.ui.compose.OrderAction as OrderButtonState
import com.renmero.mobile.android.feature.quickadd.ui.confirmation.ConfirmationItemMapper as ConfirmationPresentationMapper
import com.renmero.mobile.android.feature.quickadd.ui.confirmation.ConfirmationViewState
import com.renmero.mobile.android.feature.quickadd.ui.failure.QuickAddFailureMapper as FailurePresentationMapper
import com.renmero.mobile.android.feature.quickadd.ui.failure.FailureViewState
import com.renmero.mobile.android.feature.quickadd.ui.mapper.QuickAddUiMapper as QuickCartUIMapper
import com.renmero.mobile.android.feature.quickadd.ui.model.PaymentParams
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrdersDestination as OrdersViewState
import com.renmero.mobile.android.feature.quickadd.ui.orders.mapper.QuickAddOrdersMapper as OrdersPresentationMapper
import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryMapper as QuickAddSummaryPresentationMapper
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryStateKt.extractPendingData
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryStateKt.extractSuccessData
import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryState as SummaryViewState
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.usecase.Complete3DSChallengeUseCase
import com.renmero.mobile.android.lib.checkout.usecase.CompleteBraintreePaymentUseCase
import com.renmero.mobile.android.lib.checkout.usecase.CompleteDatacash3DSChallengeUseCase
import com.renmero.mobile.android.lib.checkout.usecase.QuickAddCheckoutUseCase
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.order.domain.usecase.GetOrdersCountForLast90DaysUseCase
import com.renmero.mobile.android.lib.quickadd.domain.analytics.ChooseOrderStatus
import com.renmero.mobile.android.lib.quickadd.domain.analytics.PaymentResult
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddFailureReason
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ValidationFailure as OrderInEditModeException
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ConflictFailure as OrdersNotFoundException
import com.renmero.mobile.android.lib.quickadd.domain.usecase.GetEligibleOrdersUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.GetQuickCartsUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.UpdateCartQuantityUseCase
import com.renmero.mobile.android.lib.quickadd.ui.model.OrderUIModel
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickCartUIModel
import com.renmero.mobile.android.lib.subscription.domain.GetActiveSubscriptionUseCase
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.events.CheckoutType
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.model.Basket
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("LongMethod", "LargeClass", "TooManyFunctions")
@HiltViewModel
class QuickAddBottomSheetViewModel @Inject constructor(
    private val getQuickCarts: GetQuickCartsUseCase,
    private val updateCartQuantity: UpdateCartQuantityUseCase,
    private val getEligibleOrders: GetEligibleOrdersUseCase,
    private val quickAddCheckoutUseCase: QuickAddCheckoutUseCase,
    private val completeDatacash3DSChallenge: CompleteDatacash3DSChallengeUseCase,
    private val complete3DSChallenge: Complete3DSChallengeUseCase,
    private val completeBraintreePayment: CompleteBraintreePaymentUseCase,
    private val getOrdersCountForLast90Days: GetOrdersCountForLast90DaysUseCase,
    private val getActiveSubscription: GetActiveSubscriptionUseCase,
    private val summaryPresentationMapper: QuickAddSummaryPresentationMapper,
    private val ordersPresentationMapper: OrdersPresentationMapper,
    private val confirmationPresentationMapper: ConfirmationPresentationMapper,
    private val failurePresentationMapper: FailurePresentationMapper,
    private val config: Config,
    private val quickAddPageViewReporter: QuickAddPageViewReporter,
    private val quickAddAnalyticsReporter: QuickAddAnalyticsReporter,
    private val savedStateHandle: SavedStateHandle,
    private val quickCartUIMapper: QuickCartUIMapper,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val basketManager: BasketManager,
) : ViewModel() {

    // KEY_PRODUCT and KEY_DATA are only read here and must come from the navigation arguments; the
    // other two keys are written and read by this class to survive process recreation.
    companion object {
        private const val KEY_PRODUCT = "product"
        private const val KEY_DATA = "data"
        private const val KEY_QUICK_CART = "key_quick_cart"
        private const val KEY_PAYMENT_PARAMS = "key_payment_params"
    }

    // Each setter below replaces the whole value, so summary, orders, confirmation and failure
    // states never coexist; showing one hides the others.
    private val viewStateLiveData = MutableLiveData<QuickAddViewState>()
    private val dataStateLiveData = MutableLiveData<QuickAddDataState>()
    // Events are wrapped so each snackbar or payment launch is handled once even if the observer
    // re-subscribes.
    private val eventLiveData = MutableLiveData<Event<QuickAddEvent>>()

    // Construction fails with IllegalArgumentException when the product argument is absent, so the
    // sheet cannot open without it.
    private val productItem: QuickAddProductItem =
        requireNotNull(savedStateHandle.get<QuickAddProductItem>(KEY_PRODUCT)) {
            "Product must be passed in arguments"
        }

    private val analyticsData: QuickAddAnalyticsData =
        requireNotNull(savedStateHandle.get<QuickAddAnalyticsData>(KEY_DATA)) {
            "Data must be passed in arguments"
        }

    // Assigned only through setQuickCart or restoreSavedState; Kotlin throws on any read before
    // the first quick cart has been loaded or restored.
    private lateinit var quickCart: QuickCartUIModel
    // Filled only when loadOrders succeeds and is not saved, so after recreation or on first load
    // it is empty.
    private var orders: List<OrderUIModel> = emptyList()
    // Holds the order whose selection last failed, so selectOrderFromId can retry it; cleared
    // whenever a new selection starts.
    private var selectedOrderId: String? = null
    private var paymentParams: PaymentParams = PaymentParams()
    // Kept so onQuantityChanged can cancel a pending update, which makes the 400 ms delay act as a
    // debounce.
    private var updateQuantityJob: Job? = null
    // Both order jobs are cancelled when returning to the summary, so a late result cannot replace
    // the summary with an orders screen.
    private var loadOrdersJob: Job? = null
    private var selectOrderJob: Job? = null

    // A saved quick cart means the instance was recreated, so the summary is rebuilt locally with
    // no network call; otherwise the cart is fetched.
    init {
        if (restoreSavedState()) {
            applySummaryFromState()
        } else {
            loadInitialData()
        }
    }

    fun getViewStateLiveData(): LiveData<QuickAddViewState> = viewStateLiveData

    fun getDataStateLiveData(): LiveData<QuickAddDataState> = dataStateLiveData

    fun getEventLiveData(): LiveData<Event<QuickAddEvent>> = eventLiveData

    // Restores the quick cart and pending payment parameters; returns whether a quick cart was saved
    private fun restoreSavedState(): Boolean {
        // The two values are restored independently, so payment parameters can come back even when
        // no quick cart was saved.
        val savedQuickCart = savedStateHandle.get<QuickCartUIModel>(KEY_QUICK_CART)
        if (savedQuickCart != null) {
            quickCart = savedQuickCart
        }
        val savedPaymentParams = savedStateHandle.get<PaymentParams>(KEY_PAYMENT_PARAMS)
        if (savedPaymentParams != null) {
            paymentParams = savedPaymentParams
        }
        return savedQuickCart != null
    }

    // Orders are still empty here because they are not part of the saved state.
    private fun applySummaryFromState() {
        val success = summaryPresentationMapper.buildItemState(quickCart, orders, productItem, config.quickAddOrderTotalEnabled(), false)
        // isComplete chooses between the plain item state and the UpdateLoading wrapper around the
        // same data.
        if (paymentParams.isComplete) {
            setSummaryState(success)
        } else {
            setSummaryState(SummaryViewState.UpdateLoading(success.data))
        }
    }

    // Public so the cart can be replaced from outside; every assignment also goes to
    // SavedStateHandle, which only accepts types a Bundle can hold.
    fun setQuickCart(quickCart: QuickCartUIModel) {
        this.quickCart = quickCart
        savedStateHandle[KEY_QUICK_CART] = quickCart
    }

    // Replaces all three fields at once, so any argument left out becomes null; for example, the
    // Braintree branch leaves challengePspName null.
    private fun savePaymentParams(
        braintreeParamToken: String? = null,
        braintreePspName: String? = null,
        challengePspName: String? = null,
    ) {
        paymentParams = PaymentParams(braintreeParamToken, braintreePspName, challengePspName)
        savedStateHandle[KEY_PAYMENT_PARAMS] = paymentParams
    }

    // Reports the reason and then switches the sheet to the failure screen, replacing whatever
    // state was showing.
    private fun handleFailure(failureReason: QuickAddFailureReason) {
        reportFailureReason(failureReason)
        showFailure(failurePresentationMapper.mapFailure(quickCart, productItem))
    }

    // Removing the saved key as well keeps a later restore from seeing parameters for a payment
    // that has already been handled.
    private fun clearPaymentParams() {
        paymentParams = PaymentParams()
        savedStateHandle.remove<PaymentParams>(KEY_PAYMENT_PARAMS)
    }

    // Non-null only when the current view state carries an orders destination; onBackPressed and
    // retryOrders depend on this.
    private val ordersViewState: OrdersViewState?
        get() = viewStateLiveData.value?.ordersViewState

    private fun setOrdersViewState(ordersViewState: OrdersViewState) {
        viewStateLiveData.value = QuickAddViewState.Orders(ordersViewState)
    }

    val summaryState: SummaryViewState?
        get() = viewStateLiveData.value?.summaryViewState

    fun setSummaryState(summaryViewState: SummaryViewState) {
        viewStateLiveData.value = QuickAddViewState.Summary(summaryViewState)
    }

    // Shows Empty first so the sheet has a state while the first quick cart is requested with
    // quantity 1.
    fun loadInitialData() {
        setSummaryState(SummaryViewState.Empty)
        viewModelScope.launch {
            getQuickCarts(
                eventId = pageViewEventReporterHelper.currentPageViewId(),
                retailerProductId = productItem.productId,
                quantity = 1,
            ).onSuccess { quickCarts ->
                val mappedQuickCart = quickCartUIMapper.mapCart(quickCarts)
                setQuickCart(mappedQuickCart)

                // Built with whatever orders are loaded, which is an empty list on a first load.
                val success = summaryPresentationMapper.buildItemState(mappedQuickCart, orders, productItem, config.quickAddOrderTotalEnabled(), false)
                setSummaryState(success)
                dataStateLiveData.value = QuickAddDataState.SuccessLoaded

                // The button and counter states from the freshly built summary go into analytics
                // along with the cart's order id.
                reportAddToOrderClick(
                    orderId = mappedQuickCart.order.id,
                    orderButtonState = success.data.orderButtonState,
                    counterState = success.data.counterState,
                )
            }.onFailure { error ->
                Timber.e(error, "Failed to load initial data")
                // Every failure shows the mapped error state, which retrySummary needs in order to
                // reload.
                setSummaryState(summaryPresentationMapper.errorState(error))
                // Only these two exception types raise CheckEligibilityError; other errors leave
                // the data state untouched.
                if (error is OrdersNotFoundException || error is OrderInEditModeException) {
                    dataStateLiveData.value = QuickAddDataState.CheckEligibilityError
                }
                // With the defaults this reports an empty order id and no button state, so
                // addToOrder is "0" and notAddToOrder is "1".
                reportAddToOrderClick(error = error)
            }
        }
    }

    // Reached only through retryOrders and reloadOrders; the stored job lets onBackToSummary
    // cancel it.
    private fun loadOrders() {
        setOrdersViewState(OrdersViewState.Loading)
        loadOrdersJob = viewModelScope.launch {
            getEligibleOrders().onSuccess { ordersList ->
                orders = quickCartUIMapper.mapProducts(ordersList)
                // The current cart's order id is passed as the key, so the list is built relative
                // to the order already in use.
                setOrdersViewState(
                    ordersPresentationMapper.mapToOrderList(
                        orders = orders,
                        key = quickCart.order.id,
                    ),
                )
            }.onFailure { error ->
                Timber.e(error, "Failed to load orders")
                // A failed load is reported against the order currently in the cart before the
                // error dialog is shown.
                reportOrderChosen(quickCart.order, ChooseOrderStatus.UNABLE_TO_LOAD_ORDER)
                setOrdersViewState(ordersPresentationMapper.mapToErrorDialog(error))
            }
        }
    }

    // Retries the order whose selection last failed; does nothing if none failed or if that order
    // is no longer in the loaded list.
    fun selectOrderFromId() {
        val orderId = selectedOrderId ?: return
        val order = orders.firstOrNull { it.id == orderId } ?: return

        selectOrder(order)
    }

    // Starts a new quick cart request for the chosen order and keeps the current quantity.
    fun selectOrder(order: OrderUIModel) {
        val currentJob = selectOrderJob
        // Ignores the call while a previous selection is still running, so repeated taps do not
        // start parallel requests.
        if (currentJob?.isActive == true) return

        setOrdersViewState(OrdersViewState.Loading)
        selectedOrderId = null

        selectOrderJob = viewModelScope.launch {
            // A quantity of zero or less falls back to 1; for example, 0 becomes 1 and 3 stays 3.
            val currentQuantity = quickCart.productQuantity.takeIf { it > 0 } ?: 1
            getQuickCarts(
                eventId = pageViewEventReporterHelper.currentPageViewId(),
                retailerProductId = productItem.productId,
                quantity = currentQuantity,
                orderId = order.id,
            ).onSuccess { quickCarts ->
                val mappedQuickCart = quickCartUIMapper.mapCart(quickCarts)
                // The new cart replaces the old one and is saved, so later checkout and analytics
                // use the chosen order.
                setQuickCart(mappedQuickCart)
                reportOrderChosen(mappedQuickCart.order, ChooseOrderStatus.CHANGE_ORDER)

                val success = summaryPresentationMapper
                    .buildItemState(mappedQuickCart, orders, productItem, config.quickAddOrderTotalEnabled(), false)
                setSummaryState(success)

                dataStateLiveData.value = QuickAddDataState.SuccessLoaded

                reportAddToOrderClick(
                    orderId = mappedQuickCart.order.id,
                    orderButtonState = success.data.orderButtonState,
                    counterState = success.data.counterState,
                )
            }.onFailure { error ->
                Timber.e(error, "Failed to select order")
                // Remembered so selectOrderFromId can retry this order after the error banner.
                selectedOrderId = order.id
                setOrdersViewState(ordersPresentationMapper.mapToErrorBanner(error))

                // Eligibility errors also raise CheckEligibilityError with a matching analytics
                // status; any other error only shows the banner.
                when (error) {
                    is OrdersNotFoundException -> {
                        reportOrderChosen(order, ChooseOrderStatus.NO_UPCOMING_ORDERS_FOUND)
                        dataStateLiveData.value = QuickAddDataState.CheckEligibilityError
                    }

                    is OrderInEditModeException -> {
                        reportOrderChosen(order, ChooseOrderStatus.ORDER_BEING_EDITED)
                        dataStateLiveData.value = QuickAddDataState.CheckEligibilityError
                    }
                }
            }
        }
    }

    // The guard prevents a reload unless the orders screen is in its error state.
    fun retryOrders() {
        if (ordersViewState is OrdersViewState.ErrorState) {
            loadOrders()
        }
    }

    // The guard ensures only an error summary triggers a full reload, so a loaded cart is not
    // replaced.
    fun retrySummary() {
        if (summaryState is SummaryViewState.Error) {
            loadInitialData()
        }
    }

    fun onMaxQuantityReached() {
        showSnackbar(R.string.feature_quickadd_ui_max_quantity_reached)
    }

    fun onMinQuantityReached() {
        showSnackbar(R.string.feature_quickadd_ui_min_quantity_reached)
    }

    fun onEditUnavailable() {
        showSnackbar(R.string.feature_quickadd_ui_edit_unavailable)
    }

    // Returns the launched job so onQuantityChanged can cancel it before or during the delay.
    fun updateQuantity(oldQuantity: Int, newQuantity: Int): Job {
        return viewModelScope.launch {
            // debounce rapid quantity changes
            delay(timeMillis = 400L)

            // immediately update UI to reflect the change before the network call
            summaryState?.let { state ->
                extractSuccessData(state)?.let { data ->
                    setSummaryState(summaryPresentationMapper.withQuantityUpdate(data, newQuantity))
                }
            }

            // then make the actual network request
            updateCartQuantity(
                eventId = pageViewEventReporterHelper.currentPageViewId(),
                pageType = analyticsData.id.id,
                quickCartId = quickCart.quickCartId,
                retailerProductId = productItem.productId,
                quantity = newQuantity,
            ).onSuccess { updatedCart ->
                val updatedQuickCart = quickCartUIMapper.mapCartLine(updatedCart, quickCart)
                // After a successful update the summary is rebuilt only if it is still pending at
                // this point.
                setQuickCart(updatedQuickCart)
                extractPendingData(summaryState)?.let { data ->
                    setSummaryState(
                        summaryPresentationMapper.withItemState(data, updatedQuickCart, config.quickAddOrderTotalEnabled()),
                    )
                }
            }.onFailure { error ->
                Timber.e(error, "Failed update quantity from $oldQuantity to $newQuantity")
                // On failure the pending summary goes back to oldQuantity, and the snackbar tells
                // offline errors apart from other errors.
                extractPendingData(summaryState)?.let { data ->
                    setSummaryState(summaryPresentationMapper.withQuantity(data, oldQuantity))
                }
                when (error) {
                    is OfflineException -> showSnackbar(R.string.feature_quickadd_ui_errors_offline)

                    else -> showSnackbar(R.string.feature_quickadd_ui_errors_network)
                }
            }
        }
    }

    // Values below 1 are ignored without cancelling anything, so a pending update continues.
    fun onQuantityChanged(newQuantity: Int) {
        if (newQuantity < 1) return

        val currentState = summaryState
        // Without loaded summary data there is no baseline, so the change is dropped.
        val currentQuantity = extractSuccessData(currentState)?.productQuantity?.value ?: return
        // Cancelling before the equality check means a change back to the shown value also cancels
        // the pending update; for example, going 1 to 2 and back to 1 within 400 ms sends nothing.
        updateQuantityJob?.cancel()

        if (newQuantity == currentQuantity) return

        // Rapid changes from 1 to 2 and then to 3 within 400 ms cancel the first job, and because
        // the optimistic update has not yet run, the second call is updateQuantity(1, 3).
        updateQuantityJob = updateQuantity(currentQuantity, newQuantity)
    }

    // Page view analytics are sent first, then the summary switches to its loading form while
    // checkout runs.
    fun onAddToOrderClick() {
        reportPageView()
        summaryState?.let { currentState ->
            val currentData = extractSuccessData(currentState)
            if (currentData != null) {
                setSummaryState(SummaryViewState.UpdateLoading(currentData))
            }
        }
        viewModelScope.launch {
            val billingAddressId = quickCart.order.billingAddressId
            // When the flag is on and the order has no billing address, checkout is skipped and
            // the counter summary is shown instead.
            if (billingAddressId.isNullOrEmpty() &&
                isFeatureEnabled(FeatureFlag.BILLING_ADDRESS_REQUIRED)
            ) {
                showSummary()
            } else {
                executeQuickAddCheckout(billingAddressId)
            }
        }
    }

    // Each result branch either finishes the flow or hands it to an external payment step whose
    // callback comes back through the on...Result methods.
    suspend fun executeQuickAddCheckout(billingAddressId: String?) {
        quickAddCheckoutUseCase(
            slotId = quickCart.slotId,
            cartId = quickCart.cartId,
            billingAddressId = billingAddressId,
        ).also { result ->
            when (result) {
                is CheckoutResult.Complete -> handleCheckoutComplete(result)
                is CheckoutResult.PspWeb3DSChallenge -> {
                    // Only the PSP name is saved here; onPspWeb3DSResult later takes the PSP from
                    // its own result.
                    savePaymentParams(challengePspName = result.challenge.psp)
                    passPspWeb3DSChallenge(result.challenge)
                }

                is CheckoutResult.BraintreeInfo -> {
                    // The token and PSP name must survive recreation, because
                    // onBraintreePaymentNonce needs both to complete the payment.
                    savePaymentParams(
                        braintreeParamToken = result.paramToken,
                        braintreePspName = result.pspSession.pspName,
                    )
                    // A null vaultManager is treated as false.
                    launchBraintreePayment(
                        clientToken = result.pspSession.clientToken,
                        amount = result.pspSession.amount,
                        challengeRequested = result.pspSession.requiredAuthenticationAction,
                        useVaultManager = result.pspSession.vaultManager == true,
                    )
                }

                else -> handleCheckoutError()
            }
        }
    }

    // Clears the saved parameters after the completion call returns and before its result is
    // handled.
    fun onPspWeb3DSResult(result: PspWeb3DSResult) = viewModelScope.launch {
        val checkoutResult = complete3DSChallenge(
            pspName = result.psp,
            result = result.resultToken,
        )
        clearPaymentParams()
        handleCheckoutResult(checkoutResult, result.psp)
    }

    fun onDatacash3DSResult(redirectUrl: String) = viewModelScope.launch {
        val result = completeDatacash3DSChallenge(
            redirectUri = redirectUrl,
        )
        // Read before clearing, because clearPaymentParams resets this field to its default.
        val challengePspName = paymentParams.challengePspName
        clearPaymentParams()
        handleCheckoutResult(result, challengePspName)
    }

    // Both saved values are copied before clearing; if either is missing or the nonce is null, the
    // flow ends in PAYMENT_NOT_CREATED without a network call.
    fun onBraintreePaymentNonce(paymentNonce: String?) {
        val braintreeParameterToken = paymentParams.braintreeToken
        val pspName = paymentParams.braintreePspName
        clearPaymentParams()
        if (braintreeParameterToken == null || pspName == null || paymentNonce == null) {
            handleFailure(QuickAddFailureReason.PAYMENT_NOT_CREATED)
            return
        }

        viewModelScope.launch {
            val result = completeBraintreePayment(braintreeParameterToken, paymentNonce, pspName)
            handleCheckoutResult(result, pspName)
        }
    }

    // Reports the payment result first; only Complete leads to confirmation, and any other result
    // shows the full failure screen.
    private fun handleCheckoutResult(result: CheckoutResult, psp: String?) {
        reportPaymentResult(PaymentResult.SUCCESS, result)
        when (result) {
            is CheckoutResult.Complete -> handleCheckoutComplete(result)
            else -> handleFailure(QuickAddFailureReason.GENERIC_ERROR)
        }
    }

    // Every analytics report is sent before the confirmation screen replaces the summary.
    private fun handleCheckoutComplete(result: CheckoutResult.Complete) {
        reportAddToBasketEvent()
        reportQuickAddShown()
        reportCheckout(result)
        showConfirmation(
            confirmationPresentationMapper.createItem(quickCart, productItem, result.deliveryInfo?.deliveryMethod),
        )
    }

    // Unlike handleFailure, this keeps the user on a rebuilt summary and shows a snackbar, which
    // also replaces the loading state set in onAddToOrderClick.
    private fun handleCheckoutError() {
        reportFailureReason(QuickAddFailureReason.GENERIC_ERROR)
        setSummaryState(summaryPresentationMapper.buildItemState(quickCart, orders, productItem, config.quickAddOrderTotalEnabled(), false))
        showSnackbar(R.string.feature_quickadd_ui_errors_core)
    }

    // RESULT_CANCELED maps to CANCEL and USER_CANCELLED; any other result code maps to FAILURE and
    // THREE_D_SECURE_FAILURE.
    fun onPaymentFailed(resultCode: Int) {
        clearPaymentParams()
        reportPaymentResult(if (resultCode == RESULT_CANCELED) PaymentResult.CANCEL else PaymentResult.FAILURE)
        handleFailure(if (resultCode == RESULT_CANCELED) QuickAddFailureReason.USER_CANCELLED else QuickAddFailureReason.THREE_D_SECURE_FAILURE)
    }

    // Shows the summary as loading while the order's basket is restored; a basket opens the edit
    // screen, and null ends in the generic failure screen.
    fun onEditClick() {
        viewModelScope.launch {
            extractSuccessData(summaryState)?.let { setSummaryState(SummaryViewState.UpdateLoading(it)) }

            val orderRef = OrderReference(quickCart.order.id)
            when (basketManager.restoreOrderBasket(orderRef)) {
                is Basket -> eventLiveData.value = Event(QuickAddEvent.ShowEditFragment)
                null -> handleFailure(QuickAddFailureReason.GENERIC_ERROR)
            }
        }
    }

    // Builds the counter-only summary; used when checkout is blocked for lack of a billing
    // address.
    private fun showSummary() {
        setSummaryState(summaryPresentationMapper.buildCounterState(false))
    }

    fun showConfirmation(confirmationViewState: ConfirmationViewState) {
        viewStateLiveData.value = QuickAddViewState.Confirmation(confirmationViewState)
    }

    fun showFailure(failureViewState: FailureViewState) {
        viewStateLiveData.value = QuickAddViewState.Failure(failureViewState)
    }

    fun showSnackbar(@StringRes messageId: Int) {
        eventLiveData.value = Event(QuickAddEvent.ShowSnackbarMessage(messageId))
    }

    // Emits the launch event; the result returns through onBraintreePaymentNonce or
    // onPaymentFailed.
    fun launchBraintreePayment(
        clientToken: String,
        amount: String,
        challengeRequested: Boolean?,
        useVaultManager: Boolean,
    ) {
        eventLiveData.value = Event(
            QuickAddEvent.LaunchBraintreePayment(clientToken, amount, challengeRequested, useVaultManager),
        )
    }

    fun passDatacash3DSChallenge(challenge: Datacash3DSChallenge) {
        eventLiveData.value = Event(QuickAddEvent.PassDatacash3DSChallenge(challenge))
    }

    fun passPspWeb3DSChallenge(challenge: PspWeb3DSChallenge) {
        eventLiveData.value = Event(QuickAddEvent.PassPspWeb3DSChallenge(challenge))
    }

    // Selecting the order already in the cart, or an id not in the loaded list, does nothing.
    fun onOrderIdSelected(orderId: String) {
        if (quickCart.order.id == orderId) return

        val order = orders.find { it.id == orderId } ?: return
        selectOrder(order)
    }

    private fun reportFailureReason(failureReason: QuickAddFailureReason) {
        quickAddPageViewReporter.reportFailure(quickAddProductId = productItem.productId, failureReason = failureReason)
    }

    // Only a completed result carries its first other payment method into the report.
    private fun reportPaymentResult(paymentResult: PaymentResult, result: CheckoutResult? = null) {
        if (result is CheckoutResult.Complete) {
            quickAddPageViewReporter.reportPaymentResult(paymentResult, result.firstOtherPaymentMethod())
        } else {
            quickAddPageViewReporter.reportPaymentResult(paymentResult)
        }
    }

    fun reportPageView() {
        quickAddPageViewReporter.reportPageView(quickCart.order.id)
    }

    // With the GA4 flag on, the report is sent at once; the currency comes from the current basket
    // total, falling back to the quick cart total's currency.
    fun reportAddToBasketEvent() {
        val ga4FeatureFlag = isFeatureEnabled(FeatureFlag.GA4_ADD_TO_BASKET)
        if (ga4FeatureFlag) {
            val basket = basketManager.getCurrentBasket()
            quickAddAnalyticsReporter.reportQuickAddToBasket(
                basketOrderId = basket?.orderId?.let(::OrderReference),
                currency = basket?.totals?.total?.currencyUnit ?: quickCart.cartTotalPrice.currencyUnit,
                productItem = AnalyticsProductItem(
                    productId = productItem.retailerProductId,
                    quantity = quickCart.productQuantity.toLong(),
                    brand = productItem.brand,
                    price = quickCart.cartTotalPrice,
                    name = productItem.description,
                    index = analyticsData.analyticsProductListData.productIndex,
                    isOnPromotion = analyticsData.analyticsProductHighlightData.promotions?.isNotEmpty(),
                    isFavorite = analyticsData.analyticsProductHighlightData.isFavorite,
                    isFeatured = analyticsData.analyticsProductHighlightData.isFeatured,
                    featuredCampaignId = analyticsData.analyticsProductHighlightData.promotedCampaign?.id,
                    featuredCampaignName = analyticsData.analyticsProductHighlightData.promotedCampaign?.name,
                    rating = analyticsData.analyticsProductHighlightData.ratingSummary?.overallRating?.toDouble(),
                ),
            )
        } else {
            // With the flag off, reporting runs in a coroutine and also calls the 90-day order
            // count and subscription use cases.
            viewModelScope.launch {
                // Enum valueOf needs analyticsData.id.name to match a constant exactly, or it
                // throws inside this coroutine.
                quickAddAnalyticsReporter.trackAddToBasket(
                    pageId = ServicePageId.valueOf(analyticsData.id.name),
                    retailerProductId = RetailerProductReference(productItem.retailerProductId),
                    brand = productItem.brand,
                    quantity = quickCart.productQuantity,
                    price = quickCart.cartTotalPrice,
                    variant = productItem.productSize,
                    name = productItem.description,
                    productListName = analyticsData.analyticsProductListData.analyticsProductList?.name,
                    index = analyticsData.analyticsProductListData.productIndex,
                    ordersCountForLast90Days = getOrdersCountForLast90Days(),
                    hasActiveSubscription = getActiveSubscription(),
                )
            }
        }
    }

    fun reportCheckout(result: CheckoutResult.Complete) {
        quickAddAnalyticsReporter.trackCheckout(result, CheckoutType.QUICK_ADD)
    }

    // The position is always sent as "1", and the product count is sent as a string.
    fun reportQuickAddShown() {
        quickAddPageViewReporter.reportQuickAddShown(
            quickAddProductId = productItem.productId,
            basketId = quickCart.cartId,
            numberOfSuggestions = productItem.productCount.toString(),
            positionInSuggestions = "1",
            selectedOrderId = quickCart.order.id,
        )
    }

    fun reportOrderChosen(order: OrderUIModel, status: ChooseOrderStatus) {
        quickAddPageViewReporter.reportOrderChosen(selectedOrderId = order.id, status = status)
    }

    // Returns true when back was handled by leaving the orders screen; false lets the caller
    // handle back itself.
    fun onBackPressed(): Boolean {
        return if (ordersViewState != null) {
            onBackToSummary()
            true
        } else {
            false
        }
    }

    // Both order jobs are cancelled first so their results cannot replace the summary rebuilt here
    // from the current cart.
    fun onBackToSummary() {
        loadOrdersJob?.cancel()
        selectOrderJob?.cancel()
        reportOrderChosen(quickCart.order, ChooseOrderStatus.RETURN)
        setSummaryState(summaryPresentationMapper.buildItemState(quickCart, orders, productItem, config.quickAddOrderTotalEnabled(), false))
    }

    // A pending quantity update is cancelled because its summary update would otherwise replace
    // the orders screen about to load.
    fun reloadOrders() {
        updateQuantityJob?.cancel()
        loadOrders()
    }

    fun onCloseClick() {
        reportOrderChosen(quickCart.order, ChooseOrderStatus.CLOSE_QUICK_ADD)
    }

    fun reportAddToOrderClick(
        orderId: String = "",
        orderButtonState: OrderButtonState? = null,
        counterState: CounterState? = null,
        error: Throwable? = null,
    ) {
        // Exactly one of the two flags is "1": ADD_TO_ORDER gives "1" and "0", while any other
        // state, including null, gives "0" and "1".
        val addToOrder = if (orderButtonState == OrderButtonState.ADD_TO_ORDER) "1" else "0"
        val notAddToOrder = if (orderButtonState != OrderButtonState.ADD_TO_ORDER) "1" else "0"
        quickAddPageViewReporter.reportAddToOrderClick(
            quickAddProductId = productItem.productId,
            addToOrder = addToOrder,
            notAddToOrder = notAddToOrder,
            selectedOrderId = orderId,
            counterState = counterState,
            error = error,
        )
    }
}
