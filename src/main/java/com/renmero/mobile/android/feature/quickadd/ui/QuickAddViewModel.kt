/*
 * Runs a quick-add flow that puts one product into a quick cart for an upcoming order, lets the
 * user change the quantity or the order, and checks out, ending on a confirmation or failure
 * screen. Screen content goes out through one state flow holding exactly one of summary, orders,
 * failure or confirmation, while fragment effects and the order load result use two more flows.
 * The quick cart, orders, payment parameters, completion flag and delivery method are mirrored
 * into SavedStateHandle, so construction can rebuild the screen instead of reloading. Payment
 * results return either through onPaymentStatus or through onPaymentResult, startThreeDSecure and
 * onThreeDSecureWebResult, and all end in shared completion or failure handlers.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.Activity
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.events.CheckoutType
import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.NoNetworkException
import com.renmero.mobile.android.core.common.domain.model.ModelException
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.core.service.analytics.PageId as ServicePageId
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem
import com.renmero.mobile.android.core.common.ui.payment.PaymentFailure
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSResult
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.CounterState
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result as OperationResult
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddStateExtensions.getOrdersState
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddStateExtensions.getSummaryState
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddStateExtensions.isSummaryNotEmpty
import com.renmero.mobile.android.feature.quickadd.ui.compose.OrderAction
import com.renmero.mobile.android.feature.quickadd.ui.confirmation.ConfirmationItemMapper
import com.renmero.mobile.android.feature.quickadd.ui.confirmation.ConfirmationViewState
import com.renmero.mobile.android.feature.quickadd.ui.failure.QuickAddFailureMapper
import com.renmero.mobile.android.feature.quickadd.ui.failure.FailureViewState as QuickAddFailureViewState
import com.renmero.mobile.android.feature.quickadd.ui.mapper.QuickAddUiMapper
import com.renmero.mobile.android.feature.quickadd.ui.model.PaymentParams as QuickAddPaymentParams
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrdersDestination
import com.renmero.mobile.android.feature.quickadd.ui.orders.mapper.QuickAddOrdersMapper
import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryMapper
import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryState
import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryViewData
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryStateKt.extractPendingData
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryStateKt.extractSuccessData
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryStateKt.mapData
import com.renmero.mobile.android.lib.basket.data.mapper.BasketPageAnalyticsMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentErrorMessages
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PerformanceErrorDescriber
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.checkout.usecase.Complete3DSChallengeUseCase
import com.renmero.mobile.android.lib.checkout.usecase.CompleteBraintreePaymentUseCase
import com.renmero.mobile.android.lib.checkout.usecase.QuickAddCheckoutUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.order.details.domain.usecase.SendOrderUpdateUseCase
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams
import com.renmero.mobile.android.lib.paymentprovider.ui.model.ProviderResult
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddFailureReason as FailureReason
import com.renmero.mobile.android.lib.quickadd.domain.analytics.PaymentResult as QuickAddPaymentResult
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.quickadd.domain.analytics.ChooseOrderStatus as QuickAddOrderStatus
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ConflictFailure as NoUpcomingOrdersException
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ValidationFailure as OrderBeingEditedException
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData
import com.renmero.mobile.android.lib.quickadd.domain.usecase.GetEligibleOrdersUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.UpdateCartQuantityUseCase
import com.renmero.mobile.android.lib.quickadd.ui.model.OrderUIModel
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickCartUIModel
import com.renmero.mobile.android.lib.subscription.domain.GetActiveSubscriptionUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.joda.money.CurrencyUnit
import timber.log.Timber

/**
 * NotificationHandler is implemented by delegation to the injected notificationObservable, so the
 * addNotification call in showMessageResource goes to that instance.
 */
@HiltViewModel
class QuickAddViewModel @Inject constructor(
    private val getQuickCartWithOrders: QuickAddLoader,
    private val updateCartQuantity: UpdateCartQuantityUseCase,
    private val getEligibleOrders: GetEligibleOrdersUseCase,
    private val quickAddCheckoutUseCase: QuickAddCheckoutUseCase,
    private val complete3DSChallenge: Complete3DSChallengeUseCase,
    private val completeBraintreePayment: CompleteBraintreePaymentUseCase,
    private val getActiveSubscription: GetActiveSubscriptionUseCase,
    private val summaryPresentationMapper: QuickAddSummaryMapper,
    private val ordersPresentationMapper: QuickAddOrdersMapper,
    private val confirmationPresentationMapper: ConfirmationItemMapper,
    private val failurePresentationMapper: QuickAddFailureMapper,
    private val config: ConfigModel,
    private val quickAddPageViewReporter: QuickAddPageViewReporter,
    private val quickAddAnalyticsReporter: QuickAddAnalyticsReporter,
    private val savedStateHandle: SavedStateHandle,
    private val quickCartUIMapper: QuickAddUiMapper,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val getCurrentBasket: BasketSnapshotProvider,
    private val startOrderEdit: SendOrderUpdateUseCase,
    private val resources: Resources,
    private val paymentProcessedMetricsHelper: PaymentProcessedMetricsHelper,
    private val paymentProcessedErrorMapper: PerformanceErrorDescriber,
    private val productItemMetadataFactory: BasketPageAnalyticsMapper,
    private val isAlcoholAgeVerified: FlowUseCase,
    private val markAlcoholAgeVerified: ActionUseCase,
    private val notificationObservable: NotificationHandler,
) : ViewModel(), NotificationHandler by notificationObservable {

    // Keys under which this view model mirrors its own state in SavedStateHandle, separate from
    // the "product" and "data" argument keys read at construction.
    companion object {
        private const val KEY_QUICK_CART = "key_quick_cart"
        private const val KEY_ORDERS = "key_orders"
        private const val KEY_PAYMENT_PARAMS = "key_payment_params"
        private const val KEY_CHECKOUT_COMPLETED = "key_checkout_completed"
        private const val KEY_DELIVERY_METHOD = "key_delivery_method"
    }

    // Read once at construction; a missing argument makes error() throw IllegalStateException, so
    // the view model cannot be built without it.
    private val product: QuickAddProductItem = savedStateHandle.get<QuickAddProductItem>("product")
        ?: error("Product must be passed in arguments")

    // Same rule as product; supplies the page id and the list and highlight data used by the
    // analytics calls.
    private val quickAddData: QuickAddAnalyticsData = savedStateHandle.get<QuickAddAnalyticsData>("data")
        ?: error("Data must be passed in arguments")

    // Starts on an empty summary; every setter replaces the whole value, so exactly one of
    // summary, orders, failure or confirmation is shown at a time.
    private val viewState: MutableStateFlow<QuickAddScreenState> =
        MutableStateFlow(QuickAddScreenState.QuickAddScreenStateSummary(QuickAddSummaryState.Empty))

    // Stays null until a load finishes; loadQuickCart sets SuccessLoaded, and a conflict or
    // validation failure while loading or selecting an order sets CheckEligibilityError.
    private val orderLoadState: MutableStateFlow<QuickAddDataState?> =
        MutableStateFlow(null)

    // Holds one-off effects (close, edit, payment launches) wrapped in EventState; starts with a
    // null effect.
    private val paymentState: MutableStateFlow<EventState<QuickAddEffect>> =
        MutableStateFlow(EventState(null))

    // Set by saveQuickCart or by restoreSavedState; most methods read it without checking and only
    // reportCloseQuickAdd tests isInitialized, so those methods need a successful load or restore
    // first.
    private lateinit var quickCart: QuickCartUIModel

    // Id of an order whose selection failed in the non-dropdown flow, kept so selectPendingOrder
    // can retry it; cleared when a new non-dropdown selection starts.
    private var pendingOrderId: String? = null

    // Candidate orders for onOrderSelectedById and the summary; saveOrders fills it only when the
    // dropdown flag is on, while loadOrders replaces it in every case.
    private var orders: List<OrderUIModel> = emptyList()

    // Pending debounced quantity update; cancelled by a newer change or by onChangeOrderClicked.
    private var quantityUpdateJob: Job? = null
    // Kept so onReturnToSummary can cancel it and a late orders result cannot replace the summary.
    private var ordersJob: Job? = null
    // Checked in selectOrder so only one selection runs at a time; also cancelled in
    // onReturnToSummary.
    private var selectOrderJob: Job? = null

    // Mirrored into saved state so the non-dialog Braintree path can still read its token when the
    // provider result comes back.
    private var paymentParams = QuickAddPaymentParams()

    // Persisted so a restored screen goes straight back to confirmation.
    private var checkoutCompleted: Boolean = false
    private var deliveryMethod: DeliveryMethod? = null

    // Restoring needs a saved quick cart; without one, a fresh load starts. The age-verification
    // observer starts in both cases.
    init {
        if (restoreSavedState()) {
            restoreViewState()
        } else {
            loadInitialData()
        }
        observeAlcoholAgeVerified()
    }

    fun getViewStateFlow(): StateFlow<QuickAddScreenState> = viewState.asStateFlow()

    fun getPaymentStateFlow(): StateFlow<EventState<QuickAddEffect>> = paymentState.asStateFlow()

    fun getOrderLoadStateFlow(): StateFlow<QuickAddDataState?> = orderLoadState.asStateFlow()

    // Copies saved values into fields and returns true only when a quick cart was saved. Orders
    // are restored only with the dropdown flag on. A stored delivery method string that matches no
    // DeliveryMethod name makes valueOf throw, and the method then returns false so init reloads,
    // while the fields assigned above keep their restored values.
    private fun restoreSavedState(): Boolean {
        val savedQuickCart = savedStateHandle.get<QuickCartUIModel>(KEY_QUICK_CART)
        if (savedQuickCart != null) {
            quickCart = savedQuickCart
        }
        if (isSaltDropdownQuickAddEnabled()) {
            savedStateHandle.get<List<OrderUIModel>>(KEY_ORDERS)?.also { orders = it }
        }
        savedStateHandle.get<QuickAddPaymentParams>(KEY_PAYMENT_PARAMS)?.also { paymentParams = it }
        checkoutCompleted = savedStateHandle.get<Boolean>(KEY_CHECKOUT_COMPLETED) ?: false
        deliveryMethod = try {
            savedStateHandle.get<String>(KEY_DELIVERY_METHOD)?.let { DeliveryMethod.valueOf(it) }
        } catch (_: IllegalArgumentException) {
            return false
        }
        return savedQuickCart != null
    }

    // Keeps the field and its saved copy in step, so a restore shows the latest cart.
    fun saveQuickCart(quickCart: QuickCartUIModel) {
        this.quickCart = quickCart
        savedStateHandle[KEY_QUICK_CART] = quickCart
    }

    // With the dropdown flag off neither the field nor the saved copy changes, so orders keeps
    // whatever loadOrders last set.
    private fun saveOrders(orders: List<OrderUIModel>) {
        if (isSaltDropdownQuickAddEnabled()) {
            this.orders = orders
            savedStateHandle[KEY_ORDERS] = orders
        }
    }

    // Replaces all three values at once, so any argument left out is stored as null; the 3DS path,
    // which passes only the challenge PSP name, therefore clears any Braintree token.
    private fun savePaymentParams(
        braintreeParamToken: String? = null,
        braintreePspName: String? = null,
        challengePspName: String? = null,
    ) {
        paymentParams = QuickAddPaymentParams(
            braintreeParamToken,
            braintreePspName,
            challengePspName,
        )
        savedStateHandle[KEY_PAYMENT_PARAMS] = paymentParams
    }

    // Called as soon as a payment result arrives, so the saved copy no longer holds the finished
    // payment's values.
    private fun clearPaymentParams() {
        paymentParams = QuickAddPaymentParams()
        savedStateHandle.remove<QuickAddPaymentParams>(KEY_PAYMENT_PARAMS)
    }

    // Runs only after restoreSavedState returned true, so quickCart is set. Completion is checked
    // first, so a finished checkout shows confirmation whatever payment params remain.
    private fun restoreViewState() {
        val summaryState = buildSummaryState()
        when {
            checkoutCompleted -> {
                setConfirmationState(confirmationPresentationMapper.createItem(quickCart, product, deliveryMethod))
            }
            !paymentParams.isComplete -> {
                // A payment step was still pending when the state was saved
                setSummaryViewState(QuickAddSummaryState.UpdateLoading(summaryState.data))
            }
            else -> {
                setSummaryViewState(summaryState)
            }
        }
    }

    /**
     * Loads the quick cart with its orders and shows the summary, or the error state on failure.
     */
    fun loadInitialData() {
        // Resets to the empty summary before the request, so a retry from the error state leaves
        // that state at once.
        setSummaryViewState(QuickAddSummaryState.Empty)

        viewModelScope.launch {
            // Loads with the default quantity 1 and no order id; success is handled inside
            // loadQuickCart, so only failure is handled here.
            loadQuickCart().onFailure { error ->
                Timber.e(error, "Failed to load initial data")

                setSummaryViewState(summaryPresentationMapper.errorState(error))

                // Only the conflict and validation failures mark the order load as an eligibility
                // error; other errors leave orderLoadState unchanged.
                when (error) {
                    is NoUpcomingOrdersException, is OrderBeingEditedException -> {
                        orderLoadState.value = QuickAddDataState.CheckEligibilityError
                    }
                }

                // Reports with the defaults: empty order id, no button state (so "false" and
                // "true"), no counter state, plus the error.
                reportOrderButtonState(error = error)
            }
        }
    }

    // The use case result is cast to StateFlow<Boolean>; a StateFlow emits its current value on
    // collection, so the blur is reapplied at start and after each change, for example after
    // onAlcoholAgeConfirmed. Only a summary screen is updated here; other screens get the flag
    // when buildSummaryState or onReturnToSummary rebuilds the summary.
    private fun observeAlcoholAgeVerified() {
        viewModelScope.launch {
            (isAlcoholAgeVerified() as StateFlow<Boolean>).collect {
                val state = getSummaryViewState()
                if (state != null) {
                    setSummaryViewState(mapData(state) { data -> data.applyAlcoholAgeFlag() })
                }
            }
        }
    }

    /**
     * Shows the new quantity and sends the update after a short delay, cancelling the previous update.
     */
    fun onQuantityChanged(newQuantity: Int) {
        // Quantities below 1 are dropped, so this path never sends 0.
        if (newQuantity < 1) return

        val summaryState = getSummaryViewState() ?: return
        // Needs the summary in the form extractSuccessData accepts; during loading or error the
        // change is ignored.
        val pendingData = extractSuccessData(summaryState) ?: return
        val currentQuantity = pendingData.productQuantity.value

        // Cancelling before the comparison debounces taps: with 2 shown, changing to 3 starts a
        // job, and going back to 2 within 400 ms cancels it and starts none, since the summary
        // still holds 2, so no request is sent.
        quantityUpdateJob?.cancel()

        if (newQuantity != currentQuantity) {
            quantityUpdateJob = updateQuantity(currentQuantity, newQuantity)
        }
    }

    // Waits 400 ms so later taps can cancel it, then shows the new quantity and sends it. Success
    // maps the returned line into the cart and rebuilds the item; failure restores oldQuantity and
    // shows a limit message for ModelException or a general one otherwise. Cancelling during the
    // delay sends nothing.
    fun updateQuantity(oldQuantity: Int, newQuantity: Int): Job = viewModelScope.launch {
        delay(400.milliseconds)

        extractSuccessData(getSummaryViewState())?.let { data ->
            setSummaryViewState(summaryPresentationMapper.withQuantityUpdate(data, newQuantity))
        }

        val metadata = buildAnalyticsMetadata()
        updateCartQuantity(
            pageViewEventReporterHelper.currentPageViewId(),
            quickAddData.id.id,
            quickCart.quickCartId,
            product.retailerProductId,
            newQuantity,
            metadata,
        ).onSuccess { update ->
            val updatedQuickCart = quickCartUIMapper.mapCartLine(update, quickCart)
            // Saved before the summary is rebuilt, so both the screen and a later restore use the
            // updated cart.
            saveQuickCart(updatedQuickCart)
            // Rebuilt only while the summary is still in the pending form set above; if the screen
            // changed meanwhile, the cart is saved but the screen is left as it is.
            extractPendingData(getSummaryViewState())?.let { data ->
                setSummaryViewState(
                    summaryPresentationMapper.withItemState(data, updatedQuickCart, config.showNoGapNote),
                )
            }
        }.onFailure { error ->
            Timber.e(error, "Failed update quantity from $oldQuantity to $newQuantity")

            // The rollback likewise applies only while the pending summary is still shown.
            extractPendingData(getSummaryViewState())?.let { data ->
                setSummaryViewState(summaryPresentationMapper.withQuantity(data, oldQuantity))
            }

            if (error is ModelException) {
                showMessageResource(R.string.quantity_limit_error)
            } else {
                showMessageResource(R.string.quantity_update_error)
            }
        }
    }

    /**
     * Closes quick add when the current screen allows it.
     */
    fun onBackPressed() {
        // Acts only when the current screen passes isSummaryNotEmpty; otherwise the back press is
        // ignored here.
        if (isSummaryNotEmpty(getViewStateFlow().value)) {
            reportCloseQuickAdd()
            // The close is reported before the effect is emitted.
            paymentState.value = EventState(QuickAddEffect.CloseFragment)
        }
    }

    /**
     * Starts editing the selected order and navigates to the edit screen on success.
     */
    fun onEditOrderRequested() {
        viewModelScope.launch {
            // Shows loading over the current data; the order id sent next comes from quickCart,
            // which must be loaded.
            extractSuccessData(getSummaryViewState())?.let { setSummaryViewState(QuickAddSummaryState.UpdateLoading(it)) }

            val result = startOrderEdit.send(
                quickCart.order.id,
                false,
                pageViewEventReporterHelper.currentPageViewId(),
            )
            // Only Success navigates and only Failure shows the failure screen; any other result
            // leaves the loading summary in place.
            if (result is OperationResult.Success<*>) {
                paymentState.value = EventState(QuickAddEffect.ShowEditFragment)
            }
            if (result is OperationResult.Failure<*>) {
                showFailureReason(FailureReason.GENERIC_ERROR)
            }
        }
    }

    fun onProductUnavailable() {
        showMessageResource(R.string.quick_add_product_unavailable)
    }

    fun onChangeOrderClicked() {
        // Cancels a quantity update still waiting out its delay, so it is not sent after leaving
        // the summary.
        quantityUpdateJob?.cancel()
        loadOrders()
    }

    fun onMaxQuantityClick() = showMessageResource(R.string.feature_quickadd_ui_max_quantity_reached)

    // The summary's orders button, shown when the product can't be added, leads to the orders.
    fun onUnableToAddClick() = onChangeOrderClicked()

    // The counter is time-restricted only at quantity 0, when the product can't be added now.
    fun onTimeRestrictedClick() = onProductUnavailable()

    /**
     * Completes the 3D Secure challenge with its result.
     */
    fun startThreeDSecure(result: PspWeb3DSResult): Job = viewModelScope.launch {
        // Uses the PSP and token carried by the web result rather than saved params; the params
        // are cleared only after the completion call returns.
        val checkoutResult = complete3DSChallenge(
            result.psp,
            result.resultToken,
        )
        clearPaymentParams()
        handleCheckoutResult(checkoutResult)
    }

    /**
     * Handles the result of the web 3D Secure screen.
     */
    fun onThreeDSecureWebResult(resultCode: Int) {
        clearPaymentParams()
        // The result code is only split into RESULT_CANCELED and anything else; both end on the
        // failure screen, cancel as CANCEL and USER_CANCELLED, any other code as FAILURE and
        // THREE_D_SECURE_FAILURE.
        val error = if (resultCode == Activity.RESULT_CANCELED) "Payment cancelled" else "WEB 3D secure error"
        paymentProcessedMetricsHelper.stopPaymentProcessedTrace(error)
        reportPaymentResult(
            if (resultCode == Activity.RESULT_CANCELED) QuickAddPaymentResult.CANCEL else QuickAddPaymentResult.FAILURE,
        )
        showFailureReason(
            if (resultCode == Activity.RESULT_CANCELED) FailureReason.USER_CANCELLED else FailureReason.THREE_D_SECURE_FAILURE,
        )
    }

    /**
     * Handles the result of the Braintree payment.
     */
    fun onPaymentResult(result: ProviderResult) {
        when (result) {
            // Loading is handled the same way as a user cancellation.
            ProviderResult.Loading -> {
                clearPaymentParams()
                paymentProcessedMetricsHelper.stopPaymentProcessedTrace("Payment cancelled")
                showFailureReason(FailureReason.USER_CANCELLED)
            }
            is ProviderResult.SuccessResult -> startBraintreePayment(result)
            is ProviderResult.ErrorResult -> {
                clearPaymentParams()
                paymentProcessedMetricsHelper.stopPaymentProcessedTrace(result.message)
                showFailureReason(FailureReason.PAYMENT_NOT_CREATED)
            }
        }
    }

    // Reads token and PSP name before clearing them, since the clear would lose them. Without a
    // saved token it fails at once with PAYMENT_NOT_CREATED; a missing PSP name is sent as an
    // empty string.
    private fun startBraintreePayment(result: ProviderResult.SuccessResult) {
        val paramToken = paymentParams.braintreeToken
        val pspName = paymentParams.braintreePspName
        clearPaymentParams()
        if (paramToken == null) {
            paymentProcessedMetricsHelper.stopPaymentProcessedTrace("Braintree params undefined")
            showFailureReason(FailureReason.PAYMENT_NOT_CREATED)
            return
        }

        viewModelScope.launch {
            val checkoutResult = completeBraintreePayment(
                paramToken,
                result.nonce,
                pspName ?: "",
            )
            handleCheckoutResult(checkoutResult)
        }
    }

    /**
     * Handles the result of the payment challenge.
     */
    fun onPaymentStatus(result: PaymentResult) {
        // A completed value is cast to CheckoutResult.Complete, so the challenge must complete
        // with that type; failures are mapped by handlePaymentFailure.
        when (result) {
            is PaymentResult.Completed -> handleSuccessfulCheckout(result.value as CheckoutResult.Complete)
            is PaymentResult.Failed -> handlePaymentFailure(result.failure)
        }
    }

    // Complete reports success and finishes; Error is described from its exception; any other
    // result, such as a further challenge, fails with "Checkout not completed" and GENERIC_ERROR.
    private fun handleCheckoutResult(result: CheckoutResult) {
        if (result is CheckoutResult.Complete) {
            reportPaymentResult(QuickAddPaymentResult.SUCCESS, result)
            onCheckoutCompleted(result)
            return
        }
        handleFailedPayment(
            error = if (result is CheckoutResult.Error) {
                paymentProcessedErrorMapper.describe(result.exception)
            } else {
                "Checkout not completed"
            },
            paymentResult = QuickAddPaymentResult.FAILURE,
            failureReason = FailureReason.GENERIC_ERROR,
        )
    }

    // Same steps as the Complete branch of handleCheckoutResult.
    private fun handleSuccessfulCheckout(result: CheckoutResult.Complete) {
        reportPaymentResult(QuickAddPaymentResult.SUCCESS, result)
        onCheckoutCompleted(result)
    }

    // Stops the trace with no error, reports add-to-basket in the order total's currency, order
    // selection and checkout, then persists completion and delivery method so a restore shows
    // confirmation. Missing delivery info stores null, which restores as a null method.
    private fun onCheckoutCompleted(result: CheckoutResult.Complete) {
        paymentProcessedMetricsHelper.stopPaymentProcessedTrace()

        val currency = result.totalPrice.money.currencyUnit
        reportAddToBasket(currency)
        reportOrderSelected()
        reportCheckoutSuccess(result)

        checkoutCompleted = true
        savedStateHandle[KEY_CHECKOUT_COMPLETED] = true

        val method = result.deliveryInfo?.deliveryMethod
        deliveryMethod = method
        savedStateHandle[KEY_DELIVERY_METHOD] = method?.name

        setConfirmationState(confirmationPresentationMapper.createItem(quickCart, product, method))
    }

    /**
     * Handles a failed checkout: returns to the summary and shows an error message.
     */
    private fun handleError(error: Throwable) {
        // Reports a failure metric instead of stopping the trace as the payment failure paths do;
        // rebuilding the summary replaces the loading state set in onCheckoutClicked, and the user
        // stays on the summary rather than the failure screen.
        paymentProcessedMetricsHelper.reportFailure(paymentProcessedErrorMapper.describe(error), error)
        reportFailure(FailureReason.GENERIC_ERROR)
        setSummaryViewState(buildSummaryState())
        showMessageResource(
            if (error is NoNetworkException) R.string.error_no_connection else R.string.quick_add_checkout_error,
        )
    }

    // Each failure kind maps to a trace message, a payment result and a reason; only Cancelled
    // reports CANCEL, every other kind reports FAILURE.
    private fun handlePaymentFailure(failure: PaymentFailure) {
        when (failure) {
            is PaymentFailure.PspWebFailure -> handleFailedPayment(
                error = PaymentErrorMessages.messageFor(failure.errorType),
                paymentResult = QuickAddPaymentResult.FAILURE,
                failureReason = FailureReason.THREE_D_SECURE_FAILURE,
            )
            is PaymentFailure.BraintreeFailure -> handleFailedPayment(
                error = failure.message,
                paymentResult = QuickAddPaymentResult.FAILURE,
                failureReason = FailureReason.PAYMENT_NOT_CREATED,
            )
            PaymentFailure.Cancelled -> handleFailedPayment(
                error = "Payment cancelled",
                paymentResult = QuickAddPaymentResult.CANCEL,
                failureReason = FailureReason.USER_CANCELLED,
            )
            is PaymentFailure.ExceptionFailure -> handleFailedPayment(
                error = paymentProcessedErrorMapper.describe(failure.throwable),
                paymentResult = QuickAddPaymentResult.FAILURE,
                failureReason = FailureReason.GENERIC_ERROR,
            )
        }
    }

    // Stops the trace with the message, reports the payment result, then reports the reason and
    // shows the failure screen.
    private fun handleFailedPayment(
        error: String,
        paymentResult: QuickAddPaymentResult,
        failureReason: FailureReason,
    ) {
        paymentProcessedMetricsHelper.stopPaymentProcessedTrace(error)
        reportPaymentResult(paymentResult)
        showFailureReason(failureReason)
    }

    // The reason goes to analytics only; the failure screen is built from quickCart and product
    // alone.
    private fun showFailureReason(failureReason: FailureReason) {
        reportFailure(failureReason)
        setFailureState(failurePresentationMapper.mapFailure(quickCart, product))
    }

    // A completed checkout adds its first other payment method to the report; every other case
    // reports the result alone.
    private fun reportPaymentResult(
        paymentResult: QuickAddPaymentResult,
        result: CheckoutResult? = null,
    ) {
        if (result is CheckoutResult.Complete) {
            quickAddPageViewReporter.reportPaymentResult(paymentResult, result.firstOtherPaymentMethod())
            return
        }
        quickAddPageViewReporter.reportPaymentResult(paymentResult)
    }

    private fun reportFailure(failureReason: FailureReason) {
        quickAddPageViewReporter.reportFailure(product.retailerProductId, failureReason)
    }

    private fun reportCloseQuickAdd() {
        // Skips the report when no quick cart has been set, where reading the lateinit field would
        // throw UninitializedPropertyAccessException.
        if (::quickCart.isInitialized) {
            reportOrderAction(quickCart.order, QuickAddOrderStatus.CLOSE_QUICK_ADD)
        }
    }

    // Runs in a coroutine. With GA4_ADD_TO_BASKET on, it builds one product item from the cart and
    // analytics data and ties it to the current basket's order id when there is one; otherwise it
    // uses the older tracking call, which needs quickAddData.id.name to match a ServicePageId
    // name, since valueOf throws IllegalArgumentException otherwise.
    fun reportAddToBasket(currency: CurrencyUnit) {
        viewModelScope.launch {
            if (isFeatureEnabled(FeatureFlag.GA4_ADD_TO_BASKET)) {
                val basket = getCurrentBasket()
                val listData = quickAddData.analyticsProductListData
                val productDetails = quickAddData.analyticsProductHighlightData
                val campaign = productDetails.promotedCampaign
                // isOnPromotion is null when promotions are null and true only for a non-empty
                // list; the rating is null when no rating summary is present.
                val item = AnalyticsProductItem(
                    productId = product.retailerProductId,
                    quantity = quickCart.productQuantity.toLong(),
                    brand = product.brand,
                    price = quickCart.cartTotalPrice,
                    name = product.description,
                    index = listData.productIndex,
                    isOnPromotion = productDetails.promotions?.isNotEmpty(),
                    isFavorite = productDetails.isFavorite,
                    isFeatured = productDetails.isFeatured,
                    featuredCampaignId = campaign?.id,
                    featuredCampaignName = campaign?.name,
                    rating = productDetails.ratingSummary?.overallRating?.toDouble(),
                )
                quickAddAnalyticsReporter.reportQuickAddToBasket(
                    basket?.orderId?.let(::OrderReference),
                    currency,
                    item,
                )
            } else {
                // No orders count is known here, so none is sent.
                quickAddAnalyticsReporter.trackAddToBasket(
                    pageId = ServicePageId.valueOf(quickAddData.id.name),
                    retailerProductId = RetailerProductReference(product.retailerProductId),
                    brand = product.brand,
                    quantity = quickCart.productQuantity,
                    price = quickCart.cartTotalPrice,
                    variant = product.productSize,
                    name = product.description,
                    productListName = quickAddData.analyticsProductListData.analyticsProductList?.name,
                    index = quickAddData.analyticsProductListData.productIndex,
                    ordersCountForLast90Days = null,
                    hasActiveSubscription = getActiveSubscription(),
                )
            }
        }
    }

    // Reports a page view for the cart's order; onCheckoutClicked calls it first, so it needs a
    // loaded cart.
    fun reportCheckoutClicked() {
        quickAddPageViewReporter.reportPageView(quickCart.order.id)
    }

    fun reportCheckoutSuccess(result: CheckoutResult.Complete) {
        viewModelScope.launch {
            quickAddAnalyticsReporter.trackCheckout(result, CheckoutType.QUICK_ADD)
        }
    }

    fun reportOrderAction(order: OrderUIModel, status: QuickAddOrderStatus) {
        quickAddPageViewReporter.reportOrderChosen(order.id, status)
    }

    // The two flag strings are always opposites: ADD_TO_ORDER gives "true" and "false", any other
    // or null button state gives "false" and "true". The empty default order id is what the
    // loadInitialData failure path sends.
    fun reportOrderButtonState(
        orderId: String = "",
        orderButtonState: OrderAction? = null,
        counterState: CounterState? = null,
        error: Throwable? = null,
    ) {
        quickAddPageViewReporter.reportAddToOrderClick(
            product.retailerProductId,
            (orderButtonState == OrderAction.ADD_TO_ORDER).toString(),
            (orderButtonState != OrderAction.ADD_TO_ORDER).toString(),
            orderId,
            counterState,
            error,
        )
    }

    // Reports the product id, cart id, product count, a fixed "1" and the order id;
    // onCheckoutCompleted calls it after a checkout completes.
    fun reportOrderSelected() {
        quickAddPageViewReporter.reportQuickAddShown(
            product.retailerProductId,
            quickCart.quickCartId,
            product.productCount.toString(),
            "1",
            quickCart.order.id,
        )
    }

    // Built fresh for each request, so it carries the page view id current at that moment along
    // with the list name and promotion data.
    fun buildAnalyticsMetadata(): AnalyticsMetadata {
        val productList = quickAddData.analyticsProductListData.analyticsProductList
        return productItemMetadataFactory.mapPageEventWithFlag(
            quickAddData.id,
            quickAddData.analyticsProductHighlightData.promotedCampaign,
            quickAddData.analyticsProductHighlightData.promotions?.isNotEmpty(),
            productList?.name,
            pageViewEventReporterHelper.currentPageViewId(),
        )
    }

    /**
     * Builds the summary for the current quick cart and orders.
     */
    fun buildSummaryState(): QuickAddSummaryState.Success {
        // Needs quickCart set; passes the current orders and the dropdown flag, then applies the
        // age blur so a rebuilt summary keeps it.
        val summary = summaryPresentationMapper.buildItemState(
            quickCart,
            orders,
            product,
            config.showNoGapNote,
            isSaltDropdownQuickAddEnabled(),
        )
        return summary.copy(data = summary.data.applyAlcoholAgeFlag())
    }

    // Blurs only products needing age verification whose verification is not true; null counts as
    // unverified. Example: requiresAgeVerification true with value false gives shouldBlur true;
    // requiresAgeVerification false gives false whatever the value.
    fun QuickAddSummaryViewData.applyAlcoholAgeFlag(): QuickAddSummaryViewData = copy(
        shouldBlur = requiresAgeVerification && isAlcoholAgeVerified().value != true,
    )

    /**
     * Starts the checkout and continues with the completion, a payment challenge or an error.
     */
    fun onCheckoutClicked() {
        // Reports the click first, then shows loading over the current data while checkout runs.
        reportCheckoutClicked()
        extractSuccessData(getSummaryViewState())?.let { data ->
            setSummaryViewState(QuickAddSummaryState.UpdateLoading(data))
        }

        viewModelScope.launch {
            val billingAddressId = quickCart.order.billingAddressId
            // Blocks only when the id is null or empty and BILLING_ADDRESS_REQUIRED is on; with
            // the flag off an empty id is passed on unchanged, so "" reaches startCheckout.
            if (billingAddressId.isNullOrEmpty() && isFeatureEnabled(FeatureFlag.BILLING_ADDRESS_REQUIRED)) {
                showBillingAddressRequired()
            } else {
                startCheckout(billingAddressId)
            }
        }
    }

    private fun showBillingAddressRequired() {
        // Replaces the loading summary with the counter state built for false, ending the loading
        // without starting checkout.
        setSummaryViewState(summaryPresentationMapper.buildCounterState(false))
    }

    // Starts a payment trace under a new id before calling the checkout use case. With
    // PAYMENT_CHALLENGE_DIALOG on, challenges go out as LaunchPaymentChallenge and nothing is
    // saved; with it off, the payment values are saved first and the older effects are emitted.
    // The summary stays loading while a challenge is out.
    suspend fun startCheckout(billingAddressId: String?) {
        paymentProcessedMetricsHelper.startPaymentProcessedTrace(
            PaymentProcessedMetricsHelper.TraceId.create(),
            PaymentProcessedMetricsHelper.PaymentFlow.QUICK_ADD,
        )

        // An immediate Complete goes straight to onCheckoutCompleted, so reportPaymentResult is
        // not called on this path.
        when (val result = quickAddCheckoutUseCase(quickCart.slotId, quickCart.cartId, billingAddressId)) {
            is CheckoutResult.Complete -> onCheckoutCompleted(result)
            is CheckoutResult.PspWeb3DSChallenge -> {
                if (isPaymentChallengeDialogEnabled()) {
                    setChallengeState(
                        PaymentChallenge.PspWeb3DSChallenge(
                            result.challenge,
                            PaymentProcessedMetricsHelper.PaymentFlow.QUICK_ADD,
                            PaymentProcessedMetricsHelper.PaymentGroup.defaultGroup().name,
                        ),
                    )
                } else {
                    // Only the PSP name is saved; savePaymentParams sets every Braintree field to
                    // null.
                    savePaymentParams(challengePspName = result.challenge.psp)
                    setPaymentChallengeState(result.challenge)
                }
            }
            is CheckoutResult.BraintreeInfo -> {
                if (isPaymentChallengeDialogEnabled()) {
                    setChallengeState(
                        PaymentChallenge.BraintreeChallenge(
                            result.pspSession,
                            result.paramToken,
                            PaymentProcessedMetricsHelper.PaymentFlow.QUICK_ADD,
                            PaymentProcessedMetricsHelper.PaymentGroup.defaultGroup().name,
                        ),
                    )
                } else {
                    // Saved before the effect is emitted so startBraintreePayment can read the
                    // token when the provider result comes back; the launch itself carries only
                    // the PSP session.
                    savePaymentParams(
                        braintreeParamToken = result.paramToken,
                        braintreePspName = result.pspSession.pspName,
                    )
                    setBraintreePaymentState(result)
                }
            }
            is CheckoutResult.Error -> handleError(result.exception)
        }
    }

    /**
     * Loads the quick cart with the given quantity and order, then shows the summary.
     */
    suspend fun loadQuickCart(
        productQuantity: Int = 1,
        orderId: String? = null,
    ): Result<QuickAddLoader.QuickCartWithOrders<QuickCartUIModel>> {
        val metadata = buildAnalyticsMetadata()
        // Failures are left to the caller. On success the cart and orders are saved before the
        // summary is built from them, the order load is marked loaded, and the order change and
        // button state are reported for the new cart's order.
        return getQuickCartWithOrders.addToQuickCart(
            pageViewEventReporterHelper.currentPageViewId(),
            orderId,
            product.retailerProductId,
            productQuantity,
            metadata,
        ).onSuccess { result ->
            saveQuickCart(result.quickCartUiModel)
            saveOrders(result.ordersUiModel)
            val summaryState = buildSummaryState()
            setSummaryViewState(summaryState)
            orderLoadState.value = QuickAddDataState.SuccessLoaded
            // Reported as CHANGE_ORDER on every successful load, including the first one from
            // loadInitialData.
            reportOrderAction(quickCart.order, QuickAddOrderStatus.CHANGE_ORDER)
            reportOrderButtonState(
                orderId = quickCart.order.id,
                orderButtonState = summaryState.data.orderButtonState,
                counterState = summaryState.data.counterState,
            )
        }
    }

    fun onAlcoholAgeConfirmed() {
        viewModelScope.launch {
            // Only records the verification; the observer started in init then reapplies the blur.
            markAlcoholAgeVerified.execute()
        }
    }

    fun onOrdersRetry() {
        // Retries only from the orders error state; every other screen ignores the call.
        if (getOrdersViewState() !is OrdersDestination.ErrorState) return
        loadOrders()
    }

    fun onSummaryRetry() {
        // Retries only from the summary error state.
        if (getSummaryViewState() !is QuickAddSummaryState.Error) return
        loadInitialData()
    }

    fun onOrderSelectedById(orderId: String) {
        // Selecting the current order does nothing, and an id missing from orders is ignored.
        if (quickCart.order.id == orderId) return
        val order = orders.firstOrNull { it.id == orderId } ?: return
        selectOrder(order)
    }

    fun selectPendingOrder() {
        // Needs an id left by a failed selection and that order still present in orders.
        val orderId = pendingOrderId ?: return
        val order = orders.firstOrNull { it.id == orderId } ?: return
        selectOrder(order)
    }

    /**
     * Moves the quick cart to the given order.
     */
    fun selectOrder(order: OrderUIModel) {
        // A second request while a selection is running is dropped, not queued.
        if (selectOrderJob?.isActive == true) return

        // Dropdown mode stays on the summary and marks the chosen order with a note; the other
        // mode shows the orders loading view and clears any pending retry id.
        if (isSaltDropdownQuickAddEnabled()) {
            extractSuccessData(getSummaryViewState())?.let { data ->
                setSummaryViewState(summaryPresentationMapper.withNote(data, order.id))
            }
        } else {
            setOrdersViewState(OrdersDestination.Loading)
            pendingOrderId = null
        }

        selectOrderJob = viewModelScope.launch {
            // Keeps the current quantity when above zero, otherwise 1: a cart holding 0 of the
            // product moves with 1, one holding 3 moves with 3.
            val quantity = if (quickCart.productQuantity > 0) quickCart.productQuantity else 1

            // Success is handled inside loadQuickCart, which shows the summary for the new order.
            loadQuickCart(quantity, order.id).onFailure { error ->
                Timber.e(error, "Failed to select order")

                if (isSaltDropdownQuickAddEnabled()) {
                    showMessageResource(R.string.quick_add_select_order_error)
                    // Rebuilt from the cart as it was, since a failed load saved nothing.
                    setSummaryViewState(buildSummaryState())
                } else {
                    // Remembered so selectPendingOrder can retry the same order.
                    pendingOrderId = order.id
                    setOrdersViewState(ordersPresentationMapper.mapToErrorBanner(error))
                }

                // Conflict and validation failures each report their own status and mark the order
                // load as an eligibility error; other errors only change the screen.
                when (error) {
                    is NoUpcomingOrdersException -> {
                        reportOrderAction(order, QuickAddOrderStatus.NO_UPCOMING_ORDERS_FOUND)
                        orderLoadState.value = QuickAddDataState.CheckEligibilityError
                    }
                    is OrderBeingEditedException -> {
                        reportOrderAction(order, QuickAddOrderStatus.ORDER_BEING_EDITED)
                        orderLoadState.value = QuickAddDataState.CheckEligibilityError
                    }
                }
            }
        }
    }

    /**
     * Loads the orders the product can be added to.
     */
    private fun loadOrders() {
        // Shows loading at once; the job is kept so onReturnToSummary can cancel it.
        setOrdersViewState(OrdersDestination.Loading)

        ordersJob = viewModelScope.launch {
            getEligibleOrders()
                .onSuccess { eligibleOrders ->
                    orders = quickCartUIMapper.mapProducts(eligibleOrders)
                    setOrdersViewState(ordersPresentationMapper.mapToOrderList(orders, quickCart.order.id))
                }.onFailure { error ->
                    Timber.e(error, "Failed to load orders")
                    // The failure is reported against the cart's order, and the orders screen
                    // shows an error dialog.
                    reportOrderAction(quickCart.order, QuickAddOrderStatus.UNABLE_TO_LOAD_ORDER)
                    setOrdersViewState(ordersPresentationMapper.mapToErrorDialog(error))
                }
        }
    }

    /**
     * Leaves the orders screen and shows the summary again.
     */
    fun onReturnToSummary() {
        // Acts only while the orders screen is showing.
        if (getOrdersState(getViewStateFlow().value) == null) return
        ordersJob?.cancel()
        selectOrderJob?.cancel()

        reportOrderAction(quickCart.order, QuickAddOrderStatus.RETURN)

        // Unlike buildSummaryState, passes an empty order list and false for the dropdown
        // argument, then applies the age blur.
        setSummaryViewState(
            mapData(summaryPresentationMapper.buildItemState(
                quickCart,
                emptyList(),
                product,
                config.showNoGapNote,
                false,
            )) { it.applyAlcoholAgeFlag() },
        )
    }

    fun showRemovedMessage() {
        showMessageResource(R.string.quick_add_item_removed)
    }

    fun showOrderClosedMessage() {
        showMessageResource(R.string.quick_add_order_closed)
    }

    // Resolves the string resource and posts it as an error notification through the delegated
    // NotificationHandler.
    fun showMessageResource(message: Int) {
        val text = resources.getString(message)
        addNotification(NotificationStatus.ERROR, text)
    }

    private fun getOrdersViewState() = getOrdersState(viewState.value)

    // Callers treat a null result as the summary not being shown and stop there.
    fun getSummaryViewState() = getSummaryState(viewState.value)

    // Each setter wraps its value in the matching screen state and replaces the previous screen
    // entirely.
    fun setSummaryViewState(value: QuickAddSummaryState) {
        viewState.value = QuickAddScreenState.QuickAddScreenStateSummary(value)
    }

    private fun setOrdersViewState(value: OrdersDestination) {
        viewState.value = QuickAddScreenState.QuickAddScreenStateOrders(value)
    }

    fun setFailureState(value: QuickAddFailureViewState) {
        viewState.value = QuickAddScreenState.QuickAddScreenStateFailure(value)
    }

    fun setConfirmationState(value: ConfirmationViewState) {
        viewState.value = QuickAddScreenState.QuickAddScreenStateConfirmation(value)
    }

    // Launches with the PSP session only; the token stays in paymentParams for
    // startBraintreePayment.
    private fun setBraintreePaymentState(result: CheckoutResult.BraintreeInfo) {
        paymentState.value = EventState(
            QuickAddEffect.LaunchBraintreePayment(BraintreeParams(result.pspSession)),
        )
    }

    private fun setChallengeState(challenge: PaymentChallenge) {
        paymentState.value = EventState(QuickAddEffect.LaunchPaymentChallenge(challenge))
    }

    fun setPaymentChallengeState(challenge: PspWeb3DSChallenge) {
        paymentState.value = EventState(QuickAddEffect.PassPspWeb3DSChallenge(challenge))
    }

    // Read on every call rather than cached, so each check sees the flag's current value.
    private fun isSaltDropdownQuickAddEnabled() = isFeatureEnabled(FeatureFlag.SALT_DROPDOWN_QUICK_ADD)

    private fun isPaymentChallengeDialogEnabled() = isFeatureEnabled(FeatureFlag.PAYMENT_CHALLENGE_DIALOG)
}
