/*
 * Runs the screen for retrying a failed order payment. On creation it loads the failed-payments
 * order and the wallet in parallel, then publishes one state holding the order summary, a delivery
 * or fulfilment card and the sorted payment methods, with the first selectable one preselected. UI
 * events enter through onEvent. ConfirmPayment submits the chosen method, and the result branches
 * into a Braintree session challenge, a 3DS web form challenge or an immediate result. Challenge
 * outcomes return through handleChallengeResult, submitPaymentToken or handlePaymentResult, and
 * success emits a Payment event on challenge. Screen data lives in mutableState, one-shot
 * navigation lives in mutableChallenge, and payment-processed and challenge traces are started and
 * stopped along each path.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.pageIdStateFlow
import com.renmero.mobile.android.core.analytics.pageeventutil.PageEventUtilFactory
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.wallet.Wallet
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.common.ui.payment.PaymentFailure
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.theme.ThemeUrlKt
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.valueOrNull
import com.renmero.mobile.android.feature.updatepayment.analytics.events.FailedPaymentsConfirmPaymentWithNoPaymentMethodSelectedEvent
import com.renmero.mobile.android.feature.updatepayment.analytics.events.FailedPaymentsEvent
import com.renmero.mobile.android.feature.updatepayment.analytics.events.FailedPaymentsSelectPaymentMethodEvent
import com.renmero.mobile.android.feature.updatepayment.domain.model.FailedPaymentUtils
import com.renmero.mobile.android.feature.updatepayment.domain.model.OrderFailedPaymentsResponse
import com.renmero.mobile.android.feature.updatepayment.util.PaymentWalletSorter
import com.renmero.mobile.android.lib.checkout.performancemonitoring.CheckoutPerformanceException
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentErrorMessages
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PerformanceErrorDescriber
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderDetailsDomainMapper
import com.renmero.mobile.android.lib.payment.model.PaymentUpdateResult
import com.renmero.mobile.android.lib.payment.ui.PspWebViewClient
import com.renmero.mobile.android.lib.payment.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.payment.usecase.FetchPaymentUseCase
import com.renmero.mobile.android.lib.payment.usecase.ObservePaymentUseCase
import com.renmero.mobile.android.lib.payment.usecase.SubmitPaymentUseCase
import com.renmero.mobile.android.lib.paymentprovider.ui.model.ProviderResult
import com.renmero.mobile.android.lib.slot.domain.model.BasicInfo
import com.renmero.mobile.android.lib.slot.domain.model.FulfilmentInfo
import com.renmero.mobile.android.lib.slot.ui.mapper.DeliveryInfoMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotUiMapper
import com.renmero.mobile.android.lib.summarywidget.usecase.OrderSummaryUseCase
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.feature.updatepayment.usecase.UpdatePaymentUseCase
import com.renmero.mobile.android.feature.updatepayment.domain.usecase.SubmitPaymentUseCase as SubmitFailedPaymentUseCase
import com.renmero.mobile.android.feature.updatepayment.domain.mapper.PaymentUiMapper as DomainPaymentUiMapper
import com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber
import java.util.UUID

/**
 * Hilt view model that delegates NotificationHandler to the injected notifications, so the
 * addNotification calls below go to that instance.
 */
@Suppress("LongParameterList", "LargeClass")
@dagger.hilt.android.lifecycle.HiltViewModel
internal class UpdatePaymentViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getWallet: ObservePaymentUseCase,
    private val resources: Resources,
    private val moneyFormatter: MoneyFormatter,
    private val updatePayment: SubmitFailedPaymentUseCase,
    private val completePaymentUpdate: FetchPaymentUseCase,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val uriParser: StringToUriMapper,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val updateFailedPaymentMapper: PaymentUiMapper,
    config: ConfigModel,
    private val deliveryInfoPresentationMapper: DeliveryInfoMapper,
    private val deliveryInfoMapper: OrderDetailsDomainMapper,
    private val getSummaryWidgetContentFromPrice: OrderSummaryUseCase,
    private val completeUpdateBraintreePayment: SubmitPaymentUseCase,
    private val getOrderFailedPayments: UpdatePaymentUseCase,
    private val paymentMethodPresentationMapper: DomainPaymentUiMapper,
    private val fulfilmentCardMapper: SlotUiMapper,
    private val paymentProcessedMetricsHelper: PaymentProcessedMetricsHelper,
    private val paymentProcessedErrorMapper: PerformanceErrorDescriber,
    private val getThemeMode: ObserveAppearanceSettingsUseCase,
    private val logger: FailedPaymentAnalytics,
    private val errorMessageProvider: ErrorMessageProvider,
    pageEventReporterBuilder: PageEventUtilFactory,
    private val notifications: NotificationHandler,
) : ViewModel(),
    NotificationHandler by notifications {
    // Set only in onWalletLoaded after both loads succeed. While it is null, ConfirmPayment does
    // nothing and loadWallet drops a refreshed wallet.
    private var orderFailedPaymentsResponse: OrderFailedPaymentsResponse? = null
    // This field and selectedPspName are filled from a session response in handlePaymentEvent.
    // submitBraintreeNonce needs both of them, and if either is missing it reports a
    // CheckoutPerformanceException instead of sending the nonce.
    private var selectedPaymentToken: String? = null
    private var selectedPspName: String? = null
    // Holds the running confirmation so that a second ConfirmPayment is ignored until the first
    // submit has been handled.
    private var confirmPaymentJob: Job? = null

    // Read from the saved navigation arguments. checkNotNull throws IllegalStateException when the
    // key is absent, so the view model cannot be built without an order reference.
    val orderReference = checkNotNull(savedStateHandle.get<String>("orderReference"))
    // The flag is read once at construction. onWalletLoaded reads it again and can overwrite the
    // values derived from it here.
    private val nonSavedPaymentCardsEnabled = isNonSavedPaymentCardsEnabled()
    // When non-saved cards are off, the save option starts as true, because the user has no choice
    // not to save.
    private val savedPaymentCardsHidden = !nonSavedPaymentCardsEnabled
    private val mutableState =
        MutableStateFlow(
            UpdateFailedPaymentState(
                savePaymentMethod = savedPaymentCardsHidden,
                paymentPolicyUrl = config.paymentPolicyUrl,
            ),
        )
    val state = mutableState.asStateFlow()

    // Carries one-shot navigation events wrapped in EventState. It starts with a null event, so
    // nothing fires before the first real event.
    private val mutableChallenge = MutableStateFlow<EventState<ChallengeEvent?>>(EventState(null))
    val challenge = mutableChallenge.asStateFlow()

    // Derived from state, so it emits null until the order is in SuccessState and the summary
    // content afterwards.
    val summaryFlow = SummaryStateFlow(state)

    val pageEventsFlow =
        pageIdStateFlow(pageViewEventReporterHelper, viewModelScope, PageId.FAILED_PAYMENTS)

    // Each reporter's lambda casts its argument to UUID, so the factory must pass a UUID or the
    // cast throws. The reporters are enabled where their events apply (on init, on method
    // selection, on confirming with nothing selected) and get a new id on Completed.
    private val paymentPageEventReporter =
        pageEventReporterBuilder.createFlaggedPageEvent { uuid -> FailedPaymentsSelectPaymentMethodEvent(uuid as UUID) }
    private val confirmPageEventReporter =
        pageEventReporterBuilder.createFlaggedPageEvent { uuid ->
            FailedPaymentsConfirmPaymentWithNoPaymentMethodSelectedEvent(uuid as UUID)
        }
    private val failedPaymentsPageEventReporter =
        pageEventReporterBuilder.createFlaggedPageEvent { uuid ->
            FailedPaymentsEvent(uuid as UUID, orderReference)
        }

    fun isWebviewSecurityEnabled() = isFeatureEnabled.isEnabled(FeatureFlag.WEBVIEW_SECURITY_FOR_PAYMENTS)

    fun isGooglePaySupported() = isFeatureEnabled.isEnabled(FeatureFlag.GOOGLE_PAY_SUPPORT)

    // Chooses between emitting a PaymentChallenge through showChallenge and the older paths: a
    // PaymentProvider event for sessions, or a web view held in state for 3DS forms.
    private fun isChallengeDialogEnabled() = isFeatureEnabled.isEnabled(FeatureFlag.PAYMENT_CHALLENGE_DIALOG)

    fun isNonSavedPaymentCardsEnabled() = isFeatureEnabled.isEnabled(FeatureFlag.NON_SAVED_PAYMENT_CARDS)

    // Runs after the property initializers, so mutableState and the reporters already exist when
    // loading starts and the page event is enabled.
    init {
        mutableState.value =
            UpdateFailedPaymentState(
                savePaymentMethod = savedPaymentCardsHidden,
                paymentPolicyUrl = config.paymentPolicyUrl,
            )
        loadOrderFailedPayments()
        failedPaymentsPageEventReporter.enable()
    }

    fun setSavePaymentMethod(savePaymentMethod: Boolean) {
        mutableState.update { it.copy(savePaymentMethod = savePaymentMethod) }
    }

    // Finds the method by id. Callers pass findSelectedPaymentMethod()?.id.toString(), which is
    // the string "null" when nothing is selected, so paymentMethod is then null and the
    // confirmation carries null icon, value and method. Any dialog or 3DS web state is cleared
    // before the event goes out.
    private fun selectPaymentMethodById(paymentMethodId: String) {
        val paymentMethod = state.value.paymentMethods.firstOrNull { it.id == paymentMethodId }
        mutableState.update { it.copy(pspWeb3DSChallengeState = null, showPspLoadingDialog = false) }

        val order = (state.value.order as? LoadState.SuccessState)?.data

        if (order != null) {
            // Only emitted when the order has loaded. Otherwise the case is logged and no
            // confirmation is shown.
            mutableChallenge.value = EventState(ChallengeEvent.Payment(createPaymentConfirmationArgs(order, paymentMethod)))
        } else {
            logger.logOrderStateNull()
        }
    }

    // Combines the order with the current isExternalWallet flag. The last argument is the suffix
    // of the total's secondary text when that text is a PrefixedCharSequence, and null otherwise.
    fun createPaymentConfirmationArgs(
        order: UpdateFailedPaymentState.Order,
        paymentMethod: UpdateFailedPaymentState.PaymentMethod?,
    ): PaymentConfirmationArgs =
        PaymentConfirmationArgs(
            orderReference,
            order.priceTotal,
            state.value.isExternalWallet,
            paymentMethod?.iconRes,
            paymentMethod?.value,
            paymentMethod?.method,
            order.deliveryInfo,
            order.fulfillmentState,
            order.summaryWidgetContent.totalPrice.secondaryText,
            (order.summaryWidgetContent.totalPrice.secondaryText as? PrefixedCharSequence)?.suffix,
        )

    // Every branch ends the payment-processed trace, each with its own reason, and then notifies
    // the user. ExceptionFailure delegates to onPaymentError, which reports the failure instead of
    // stopping the trace.
    private fun handleFailure(failure: PaymentFailure) {
        when (failure) {
            is PaymentFailure.PspWebFailure -> {
                paymentProcessedMetricsHelper.stopPaymentProcessedTrace(
                    PaymentErrorMessages.messageFor(failure.errorType),
                )
                showErrorMessage()
            }
            is PaymentFailure.BraintreeFailure -> {
                logger.logBraintreeError(failure.message)
                paymentProcessedMetricsHelper.stopPaymentProcessedTrace(failure.message)
                showErrorMessage(resources.getString(R.string.payment_error_message))
            }
            PaymentFailure.Cancelled -> {
                paymentProcessedMetricsHelper.stopPaymentProcessedTrace("Payment cancelled")
                showPaymentCancelled()
            }
            is PaymentFailure.ExceptionFailure -> onPaymentError(failure.throwable)
        }
    }

    fun handlePaymentResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Completed -> {
                paymentProcessedMetricsHelper.stopPaymentProcessedTrace()
                // A completed result is handled the same way as the other success paths: the trace
                // stops and a confirmation is emitted for the selected method.
                selectPaymentMethodById(findSelectedPaymentMethod()?.id.toString())
            }
            is PaymentResult.Failed -> handleFailure(result.failure)
        }
    }

    // Hides the loading dialog and drops any in-state 3DS web challenge, then posts the
    // notification from a coroutine in viewModelScope.
    fun showErrorMessage(errorMsg: String = resources.getString(R.string.generic_error_message)) {
        mutableState.update { it.copy(showPspLoadingDialog = false, pspWeb3DSChallengeState = null) }
        viewModelScope.launch { addNotification(NotificationStatus.ERROR, errorMsg) }
    }

    // Unlike showErrorMessage, this keeps pspWeb3DSChallengeState and only hides the loading
    // dialog.
    private fun showPaymentCancelled() {
        val msg = resources.getString(R.string.payment_error_message)
        mutableState.update { it.copy(showPspLoadingDialog = false) }
        viewModelScope.launch { addNotification(NotificationStatus.ERROR, msg) }
    }

    // Ends both the challenge trace and the payment-processed trace, because a cancellation can
    // arrive while either one is running.
    fun cancelPayment() {
        paymentProcessedMetricsHelper.stopChallengeTrace("Payment cancelled")
        paymentProcessedMetricsHelper.stopPaymentProcessedTrace("Payment cancelled")
        showPaymentCancelled()
    }

    fun handleChallengeResult(result: ProviderResult) {
        when (result) {
            // A Loading result from the provider screen is treated as the user cancelling.
            ProviderResult.Loading -> cancelPayment()
            is ProviderResult.SuccessResult -> submitBraintreeNonce(result)
            is ProviderResult.ErrorResult -> {
                logger.logBraintreeError(result.message)
                paymentProcessedMetricsHelper.stopChallengeTrace(result.message)
                paymentProcessedMetricsHelper.stopPaymentProcessedTrace(result.message)
                showErrorMessage(resources.getString(R.string.payment_error_message))
            }
        }
    }

    // Uses the token and PSP name stored from the session response together with the nonce. The
    // challenge trace stops at once, and the payment-processed trace stops only when the submit
    // succeeds. A failure goes to onPaymentError.
    private fun submitBraintreeNonce(result: ProviderResult.SuccessResult) {
        val token = selectedPaymentToken
        val pspName = selectedPspName

        if (token != null && pspName != null) {
            mutableState.update { it.copy(showPspLoadingDialog = true) }

            paymentProcessedMetricsHelper.stopChallengeTrace()
            viewModelScope.launch {
                // The result is cast unchecked to Result, so only its Success or Failure shape is
                // used here.
                when (
                    val nonceResult =
                        completeUpdateBraintreePayment(
                            token,
                            result.nonce,
                            pspName,
                            result.isFrictionless,
                        ) as Result<Any, Throwable>
                ) {
                    is Result.Success -> {
                        paymentProcessedMetricsHelper.stopPaymentProcessedTrace()
                        selectPaymentMethodById(findSelectedPaymentMethod()?.id.toString())
                    }
                    is Result.Failure -> onPaymentError(nonceResult.error)
                }
            }
        } else {
            // Reached when no session response has set the token and PSP name.
            Timber.e("Braintree parameters are not set, token or pspName is empty. cannot send nonce")
            paymentProcessedMetricsHelper.stopChallengeTrace("Braintree params undefined")
            val exception = CheckoutPerformanceException()
            onPaymentError(exception)
        }
    }

    // Starts a fresh payment-processed trace for the update flow, shows the loading dialog and
    // submits. That trace is stopped or reported later, by whichever handler receives the outcome.
    private suspend fun confirmUpdatePayment(
        orderId: String,
        toSave: Boolean,
        walletItemId: String?,
        type: String?,
    ) {
        Timber.d("PaymentMethod confirmUpdatePayment toSave = $toSave, type = $type, walletItemId = $walletItemId")
        paymentProcessedMetricsHelper.startPaymentProcessedTrace(
            PaymentProcessedMetricsHelper.TraceId.create(),
            PaymentProcessedMetricsHelper.PaymentFlow.UPDATE_FAILED_PAYMENT,
        )
        mutableState.update { it.copy(showPspLoadingDialog = true) }

        val result = updatePayment.submitPayment(orderId, toSave, walletItemId, type) as Result<PaymentUpdateResult, Throwable>
        if (result is Result.Success) {
            handlePaymentEvent(result.data)
        }
        if (result is Result.Failure) {
            handlePaymentFailure(result.error)
        }
    }

    fun showChallenge(challenge: PaymentChallenge) {
        mutableChallenge.value = EventState(ChallengeEvent.Challenge(challenge))
    }

    // Routes the submit response. A session leads to a Braintree challenge or provider event, a
    // form leads to a 3DS web challenge, a final result confirms at once, and a failure shows the
    // error dialog.
    private suspend fun handlePaymentEvent(e: PaymentUpdateResult) {
        when (e) {
            is PaymentUpdateResult.UpdatePaymentSessionResponse -> {
                // Stored for submitBraintreeNonce, which runs after the provider returns its
                // nonce.
                selectedPspName = e.pspSession.pspName
                selectedPaymentToken = e.paramToken

                if (isChallengeDialogEnabled()) {
                    showChallenge(
                        PaymentChallenge.BraintreeChallenge(
                            e.pspSession,
                            e.paramToken,
                        ),
                    )
                } else {
                    // On the provider path the loading dialog hides before the provider event is
                    // emitted, because the provider screen takes over.
                    mutableState.update { it.copy(showPspLoadingDialog = false) }
                    mutableChallenge.value =
                        EventState(
                            ChallengeEvent.PaymentProvider(
                                updateFailedPaymentMapper.mapPaymentProvider(e),
                            ),
                        )
                }
            }
            is PaymentUpdateResult.UpdatePaymentFormResponse -> handlePaymentEventUpdate(e)
            is PaymentUpdateResult.UpdatePaymentResultResponse -> {
                paymentProcessedMetricsHelper.stopPaymentProcessedTrace()
                selectPaymentMethodById(findSelectedPaymentMethod()?.id.toString())
            }
            is PaymentUpdateResult.Failure -> handlePaymentFailure(e.cause)
        }
    }

    // Suspends until the first theme mode is emitted. In the non-dialog path the built web
    // challenge state is put into screen state for the UI to host.
    private suspend fun handlePaymentEventUpdate(e: PaymentUpdateResult.UpdatePaymentFormResponse) {
        val challengeData = updateFailedPaymentMapper.mapPayment(e)
        val themeMode = getThemeMode().first()
        // The challenge page is loaded with the app's current theme.
        val challengeState = challengeData.copy(pspWebUrl = ThemeUrlKt.appendThemeParam(challengeData.pspWebUrl, themeMode))

        if (isChallengeDialogEnabled()) {
            showChallenge(PaymentChallenge.PspWeb3DSChallenge(challengeState))
        } else {
            mutableState.update {
                it.copy(pspWeb3DSChallengeState = createChallengeState(challengeState), showPspLoadingDialog = false)
            }
        }
    }

    // Sets dialogPaymentErrorMessage for the error dialog. The Retrying event clears it again. The
    // trace is reported as failed rather than stopped.
    fun handlePaymentFailure(e: Throwable) {
        logger.logUpdateError(e)

        paymentProcessedMetricsHelper.reportFailure(paymentProcessedErrorMapper.describe(e), e)
        mutableState.update {
            it.copy(showPspLoadingDialog = false, dialogPaymentErrorMessage = errorMessageProvider.errorMessage(e))
        }
    }

    // ApiException becomes a notification through showErrorMessage. Any other throwable clears the
    // dialog and 3DS state and emits ChallengeEvent.Error.
    private fun onPaymentError(ex: Throwable): Unit =
        when (ex) {
            is ApiException -> {
                logger.logComplete3DSError(
                    ex,
                )
                showErrorMessage()
            }
            else -> {
                logger.logComplete3DSError(
                    ex,
                )
                mutableState.update {
                    it.copy(
                        showPspLoadingDialog = false,
                        pspWeb3DSChallengeState = null,
                    )
                }
                mutableChallenge.value = EventState(ChallengeEvent.Error)
            }
        }.also {
            // Runs after either branch, so every error that reaches this method is reported once
            // to the metrics helper.
            paymentProcessedMetricsHelper.reportFailure(paymentProcessedErrorMapper.describe(ex), ex)
        }

    fun onEvent(event: UpdatePaymentState) {
        when (event) {
            is UpdatePaymentState.Dismissed -> loadOrderFailedPayments()
            is UpdatePaymentState.SelectPaymentMethod -> {
                // Taps on methods without a selection state are ignored, so they neither change
                // the selection nor enable the page event.
                if (event.paymentMethod.hasSelectionState()) {
                    updateSelectedPaymentMethod(event.paymentMethod.id)
                    paymentPageEventReporter.enable()
                }
            }
            is UpdatePaymentState.Idle -> mutableChallenge.value = EventState(ChallengeEvent.Dismissed)
            is UpdatePaymentState.Loading -> loadWallet()
            is UpdatePaymentState.ConfirmPayment -> {
                // Ignore repeated confirmations while one is still running.
                if (confirmPaymentJob?.isActive == true) {
                    return
                }
                // launch returns its Job at once, so the field is set before any later event is
                // handled. The job stays active until confirmUpdatePayment and its result handler
                // return.
                confirmPaymentJob =
                    viewModelScope.launch {
                        // Does nothing while the order is not loaded.
                        if (orderFailedPaymentsResponse != null) {
                            val savePaymentMethod = state.value.savePaymentMethod
                            val isExternalWallet = state.value.isExternalWallet
                            val selectedPaymentMethod = findSelectedPaymentMethod()
                            // An internal wallet needs a selected method, but an external wallet
                            // may submit with null id and type. Example: internal wallet with no
                            // selection gives noPaymentMethodSelected = true, while an external
                            // wallet with no selection calls confirmUpdatePayment(orderReference,
                            // save, null, null).
                            if (!isExternalWallet && selectedPaymentMethod?.id == null) {
                                mutableState.update { it.copy(noPaymentMethodSelected = true) }
                                confirmPageEventReporter.enable()
                            } else {
                                confirmUpdatePayment(
                                    orderReference,
                                    savePaymentMethod,
                                    selectedPaymentMethod?.id,
                                    selectedPaymentMethod?.type,
                                )
                            }
                        }
                    }
            }
            is UpdatePaymentState.Completed -> {
                // One new page view id is shared by all three reporters, so their events refer to
                // the same page view.
                val newId = pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.FAILED_PAYMENTS))
                paymentPageEventReporter.setUuid(newId)
                confirmPageEventReporter.setUuid(newId)
                failedPaymentsPageEventReporter.setUuid(newId)
            }
            is UpdatePaymentState.Closed -> {
                // The 3DS web challenge was closed, so both traces end with the same reason and a
                // generic error is shown.
                paymentProcessedMetricsHelper.stopChallengeTrace("WEB 3D secure error")
                paymentProcessedMetricsHelper.stopPaymentProcessedTrace("WEB 3D secure error")
                showErrorMessage()
            }
            UpdatePaymentState.Submitting -> {
                // Drops the in-state web challenge and then runs the full cancellation path.
                mutableState.update { it.copy(pspWeb3DSChallengeState = null) }
                cancelPayment()
            }
            // Both challenge start events open a challenge trace with a fresh id. The trace is
            // ended by stopChallengeTrace on success, error or cancel.
            UpdatePaymentState.ChallengeStarted ->
                paymentProcessedMetricsHelper.startChallengeTrace(
                    PaymentProcessedMetricsHelper.TraceId.create(),
                    PaymentProcessedMetricsHelper.PaymentFlow.UPDATE_FAILED_PAYMENT,
                )
            UpdatePaymentState.WebChallengeStarted ->
                paymentProcessedMetricsHelper.startChallengeTrace(
                    PaymentProcessedMetricsHelper.TraceId.create(),
                    PaymentProcessedMetricsHelper.PaymentFlow.UPDATE_FAILED_PAYMENT,
                )
            // Clears the error dialog so the user can try again.
            UpdatePaymentState.Retrying -> mutableState.update { it.copy(dialogPaymentErrorMessage = null) }
            // The screen's add button: the fragment opens the wallet.
            UpdatePaymentState.AddPaymentMethod -> mutableChallenge.value = EventState(ChallengeEvent.AddPaymentMethod)
            // Cancelled, Failed and PaymentUpdated: this view model has no step for them.
            else -> Unit
        }
    }

    // Marks the order as loading, then fetches the order and the wallet concurrently in
    // viewModelScope. Each failure is logged on its own, and the state becomes SuccessState only
    // when both results have values. Example: the order succeeds and the wallet fails, so the
    // wallet error is logged and the order becomes ErrorState(Unit).
    fun loadOrderFailedPayments() {
        mutableState.update { it.copy(order = LoadState.LoadingState) }
        viewModelScope.launch {
            val order = async { getOrderFailedPayments.fetchPayment(orderReference) as Result<OrderFailedPaymentsResponse, Throwable> }
            val wallet = async { getWallet() }

            val orderResult = order.await()
            if (orderResult is Result.Failure) {
                logger.logOrderLoadError(orderResult.error)
            }

            val checkedOutOrder = orderResult.valueOrNull()

            val walletResult = wallet.await()
            if (walletResult is Result.Failure) {
                logger.logWalletLoadError(walletResult.error)
            }

            val checkoutWallet = walletResult.valueOrNull()

            if (checkedOutOrder != null && checkoutWallet != null) {
                onWalletLoaded(checkedOutOrder, checkoutWallet)
            } else {
                mutableState.update { it.copy(order = LoadState.ErrorState(Unit)) }
            }
        }
    }

    private fun onWalletLoaded(
        orderFailedPaymentsResponse: OrderFailedPaymentsResponse,
        wallet: Wallet,
    ) {
        // Cached for ConfirmPayment and loadWallet.
        this.orderFailedPaymentsResponse = orderFailedPaymentsResponse
        // The wallet is ordered with the id of the first failed payment as reference.
        val paymentMethods =
            PaymentWalletSorter.sortWallets(
                wallet.paymentMethods,
                FailedPaymentUtils.findFirstFailedPaymentId(orderFailedPaymentsResponse),
            )
        // Read again here, so savePaymentMethod is reset to the current flag value on every load,
        // replacing any earlier setSavePaymentMethod choice.
        val nonSavedPaymentCardsEnabled = isNonSavedPaymentCardsEnabled()
        mutableState.update {
            it.copy(
                order = LoadState.SuccessState(createOrder(orderFailedPaymentsResponse)),
                isExternalWallet = wallet.isExternal,
                paymentMethods = mapWalletPaymentMethods(paymentMethods, orderFailedPaymentsResponse),
                savePaymentMethod = nonSavedPaymentCardsEnabled.not(),
                isNonSavePaymentForExternalWalletAvailable = wallet.isExternal && nonSavedPaymentCardsEnabled,
            )
        }
    }

    // The GENERIC_DELIVERY_CARD flag picks exactly one of deliveryInfo or the fulfilment card, and
    // the other stays null. The summary is built from the formatted total and the first amount
    // due, and loyaltyPaymentAmount is that amount formatted, or null when there is none.
    private fun createOrder(orderFailedPaymentsResponse: OrderFailedPaymentsResponse): UpdateFailedPaymentState.Order {
        val paymentMethod =
            FailedPaymentUtils.findFirstFailedPayment(orderFailedPaymentsResponse)
                ?.paymentMethodType
                ?.let { paymentMethodPresentationMapper.toUiModel(it) }
        val formattedTotal = FailedPaymentUtils.formatFailedPaymentTotal(orderFailedPaymentsResponse, moneyFormatter)
        val checkedOutDeliveryInfo =
            deliveryInfoMapper.map(orderFailedPaymentsResponse.deliverySlot, null)
        val genericDeliveryCardEnabled = isFeatureEnabled.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD)
        val deliveryInfo =
            if (!genericDeliveryCardEnabled) {
                deliveryInfoPresentationMapper.toDeliveryInfoModel(checkedOutDeliveryInfo, false)
            } else {
                null
            }
        val fulfilmentCard =
            if (genericDeliveryCardEnabled) {
                // Copies the checked-out delivery fields into FulfilmentInfo, with null in
                // BasicInfo's sixth position, and passes false as the mapper's second argument.
                fulfilmentCardMapper.toSlotModel(
                    FulfilmentInfo(
                        BasicInfo(
                            checkedOutDeliveryInfo.addressName,
                            checkedOutDeliveryInfo.fullAddress,
                            checkedOutDeliveryInfo.deliveryMethod,
                            checkedOutDeliveryInfo.slotType,
                            checkedOutDeliveryInfo.timeWindow,
                            null,
                            checkedOutDeliveryInfo.collectionInstructions,
                            checkedOutDeliveryInfo.externalAddress,
                        ),
                        checkedOutDeliveryInfo.carrierInfo,
                        checkedOutDeliveryInfo.deliveryDetails,
                    ),
                    false,
                )
            } else {
                null
            }
        val amountDue = FailedPaymentUtils.findFirstAmountDue(orderFailedPaymentsResponse)
        // The editable summary item takes the formatted total, null and the amount due, and
        // SummaryStateFlow exposes this item to the screen.
        val priceBreakdown = getSummaryWidgetContentFromPrice.createEditableItem(formattedTotal, null, amountDue)
        val loyaltyPaymentAmount = amountDue?.let { moneyFormatter.formatMoneyPlain(it) }
        return UpdateFailedPaymentState.Order(
            deliveryInfo = deliveryInfo,
            fulfillmentState = fulfilmentCard,
            priceTotal = formattedTotal,
            summaryWidgetContent = priceBreakdown,
            failedPaymentMethod = paymentMethod,
            loyaltyPaymentAmount = loyaltyPaymentAmount,
        )
    }

    // Each wallet entry becomes a screen payment method. Entries that FailedPaymentUtils marks as
    // failed for this order get Failed, and the others get Unselected. A brand without a label
    // gets an empty content description. fixDefaultSelection then preselects one method.
    private fun mapWalletPaymentMethods(
        paymentMethods: List<WalletDetails.PaymentMethod>,
        order: OrderFailedPaymentsResponse,
    ): List<UpdateFailedPaymentState.PaymentMethod> =
        paymentMethods
            .map {
                val id = it.id
                val state =
                    if (FailedPaymentUtils.isWalletPaymentFailed(it, order)) {
                        UpdateFailedPaymentState.PaymentMethod.PaymentState.Failed
                    } else {
                        UpdateFailedPaymentState.PaymentMethod.PaymentState.SelectionState.Unselected
                    }

                val iconRes = it.brand.iconRes
                val type = it.methodType
                val contentDescription =
                    it.brand.labelRes?.let { resId -> resources.getString(resId) }.orEmpty()
                val title = it.walletItemDesc

                UpdateFailedPaymentState.PaymentMethod(
                    id = id,
                    state = state,
                    iconRes = iconRes,
                    value = title,
                    type = type,
                    method = contentDescription,
                )
            }.fixDefaultSelection()

    // Only the first selectable payment method starts out selected.
    private fun List<UpdateFailedPaymentState.PaymentMethod>.fixDefaultSelection(): List<UpdateFailedPaymentState.PaymentMethod> {
        // Turns true once the first method with a selection state has been selected. Every later
        // method is returned unchanged.
        var hadUnselectedActivePaymentBefore = false

        // Example: [Failed, Unselected, Unselected] calls select() on the second method only, and
        // the first and third stay as they were.
        return map { method ->
            if (hadUnselectedActivePaymentBefore.not() && method.hasSelectionState()) {
                hadUnselectedActivePaymentBefore = true
                method.select()
            } else {
                method
            }
        }
    }

    // Replaces only the payment methods. A success is dropped if no order is cached, and a failure
    // is only logged. Rebuilding the list runs fixDefaultSelection again, so the selection goes
    // back to the first selectable method.
    private fun loadWallet() {
        viewModelScope.launch {
            when (val wallet = getWallet()) {
                is Result.Success ->
                    orderFailedPaymentsResponse?.let { orderFailedPaymentsResponse ->
                        val paymentMethods =
                            PaymentWalletSorter.sortWallets(
                                wallet.data.paymentMethods,
                                FailedPaymentUtils.findFirstFailedPaymentId(orderFailedPaymentsResponse),
                            )
                        mutableState.update {
                            it.copy(
                                paymentMethods =
                                    mapWalletPaymentMethods(
                                        paymentMethods,
                                        orderFailedPaymentsResponse,
                                    ),
                            )
                        }
                    }
                is Result.Failure -> logger.logWalletRefreshError(wallet.error)
            }
        }
    }

    // Wraps the challenge in a web view client whose callbacks lead to submitPaymentToken for a
    // result token and to onEvent with Closed, Submitting and WebChallengeStarted. The security
    // and Google Pay flags are read each time this is built.
    private fun createChallengeState(challenge: PspWeb3DSChallenge) =
        PspWeb3DSChallengeState(
            challenge,
            PspWebViewClient(
                challenge,
                { _, resultToken -> submitPaymentToken(resultToken) },
                { onEvent(UpdatePaymentState.Closed) },
                { onEvent(UpdatePaymentState.Submitting) },
                uriParser,
                { onEvent(UpdatePaymentState.WebChallengeStarted) },
            ),
            false,
            isWebviewSecurityEnabled(),
            isGooglePaySupported(),
        )

    // Shows the loading dialog, ends the challenge trace and completes the payment with the token
    // from the web challenge. Success stops the processed trace and emits a confirmation, and a
    // failure goes to onPaymentError.
    fun submitPaymentToken(resultToken: String) {
        mutableState.update { it.copy(showPspLoadingDialog = true) }

        viewModelScope.launch {
            paymentProcessedMetricsHelper.stopChallengeTrace()

            when (
                val finalResult = completePaymentUpdate(resultToken) as Result<Any, Throwable>
            ) {
                is Result.Success -> {
                    paymentProcessedMetricsHelper.stopPaymentProcessedTrace()
                    selectPaymentMethodById(findSelectedPaymentMethod()?.id.toString())
                }
                is Result.Failure -> onPaymentError(finalResult.error)
            }
        }
    }

    // Returns null when no method is selected. For example, when every method is Failed,
    // fixDefaultSelection selects none.
    private fun findSelectedPaymentMethod(): UpdateFailedPaymentState.PaymentMethod? {
        return state.value.paymentMethods.firstOrNull { it.isSelected() }
    }

    // Selects the method with the matching id, calls unselect() on every other method and clears
    // the no-selection warning. An id that matches nothing leaves every method unselected.
    private fun updateSelectedPaymentMethod(
        id: String,
    ) {
        mutableState.update { state ->
            val newPaymentMethods =
                state.paymentMethods.map { paymentMethod ->
                    if (paymentMethod.id == id) {
                        paymentMethod.select()
                    } else {
                        paymentMethod.unselect()
                    }
                }
            state.copy(paymentMethods = newPaymentMethods, noPaymentMethodSelected = false)
        }
    }

    // Ends any open challenge trace and payment-processed trace with a cancelled reason when the
    // view model is destroyed.
    override fun onCleared() {
        paymentProcessedMetricsHelper.stopChallengeTrace("Payment cancelled")
        paymentProcessedMetricsHelper.stopPaymentProcessedTrace("Payment cancelled")
    }
}
