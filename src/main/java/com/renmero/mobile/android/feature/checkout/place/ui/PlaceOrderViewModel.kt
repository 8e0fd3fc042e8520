/*
 * Places a checkout order as soon as the view model is created, using the payment method and
 * options passed in saved state. It publishes each outcome as a LoadState that the UI observes. A
 * result can complete the order, fail with a mapped failure, or ask for another step: a web 3-D
 * Secure page or a Braintree challenge. Those steps report back through completePspPayment or
 * handlePaymentProviderResult, and their new result goes through the same handleCheckoutResult
 * dispatch. Two flags decide whether dismissing the result screen counts as a cancellation, and
 * performance traces are started and stopped around each step.
 */
package com.renmero.mobile.android.feature.checkout.place.ui

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.common.ui.payment.PaymentSelection
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.ui.theme.ThemeUrlKt
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.Identity
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.checkout.place.analytics.PlaceOrderAnalytics
import com.renmero.mobile.android.feature.checkout.place.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.feature.checkout.place.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.lib.checkout.domain.exception.InstantRewardException
import com.renmero.mobile.android.lib.checkout.domain.exception.MinSpendNotReachedException
import com.renmero.mobile.android.lib.checkout.domain.exception.SlotNotDeliverableException
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.performancemonitoring.CheckoutPerformanceException
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper.PaymentFlow
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PerformanceErrorDescriber
import com.renmero.mobile.android.lib.checkout.ui.challenge.isNotAutopayment
import com.renmero.mobile.android.lib.checkout.usecase.FetchAdjustmentsUseCase
import com.renmero.mobile.android.lib.checkout.usecase.SubmitAdjustmentsUseCase
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams
import com.renmero.mobile.android.lib.paymentprovider.ui.model.ProviderResult
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.TimeRestrictionException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt injects the dependencies. The saved-state arguments below are read once during
 * construction, so they must be present before the view model is created.
 */
@Suppress("LongParameterList", "TooManyFunctions", "LargeClass")
@HiltViewModel
internal class PlaceOrderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val analytics: PlaceOrderAnalytics,
    private val checkoutOrder: PlaceOrderUseCase,
    private val complete3DSChallenge: FetchAdjustmentsUseCase,
    private val completeBraintreePayment: SubmitAdjustmentsUseCase,
    private val firebasePerformanceMeter: PerformanceTracer,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val paymentProcessedMetricsHelper: PaymentProcessedMetricsHelper,
    private val paymentProcessedErrorMapper: PerformanceErrorDescriber,
    private val errorMessageMapper: ErrorMessageMapper,
    private val getThemeMode: ObserveAppearanceSettingsUseCase,
) : ViewModel() {

    /**
     * requireNotNull throws when the argument is missing, so construction fails instead of placing
     * an order without a payment method.
     */
    private val selectedPaymentMethod: WalletDetails = requireNotNull(
        savedStateHandle.get<WalletDetails>("selectedPaymentMethod"),
    )

    /**
     * A missing array becomes an empty list, and the order is then placed with no check ids.
     */
    private val paymentCheckIds = savedStateHandle.get<Array<String>>("paymentCheckIds")?.toList() ?: emptyList()

    /**
     * Defaults to false when absent, and is only passed to the 3-D Secure analytics event.
     */
    private val isExternalPayment = savedStateHandle.get<Boolean>("isExternalPayment") ?: false

    /**
     * This and the next two values are nullable and passed through unchanged: the group name goes
     * into the Completed state, the type into MinSpendNotReached, and the billing address into
     * placeOrder.
     */
    private val checkoutGroupName: String? = savedStateHandle["checkoutGroupName"]

    private val checkoutGroupType: String? = savedStateHandle["checkoutGroupType"]

    private val billingAddressId: String? = savedStateHandle["billingAddressId"]

    /**
     * Starts idle, and placeOrder moves it to loading as soon as its coroutine runs.
     */
    private val _state: MutableStateFlow<LoadState<PlaceCheckoutState>> = MutableStateFlow(LoadState.IdleState)
    val state: StateFlow<LoadState<PlaceCheckoutState>> = _state.asStateFlow()

    /**
     * Set only by handleBraintreeInfo; completeThreeDSChallenge needs both values non-null or it
     * reports an error.
     */
    private var braintreeToken: String? = null
    private var braintreeCustomerId: String? = null
    /**
     * isResultReady needs both flags true. Braintree init and handleError set both; a web
     * challenge sets pending to whether it can be dismissed; completing a step clears both. init
     * sets only pending, so a dismiss before any result does nothing.
     */
    private var isResultPending = false
    private var isPaymentInProgress = false

    private fun isGooglePaySupported(): Boolean = isFeatureEnabled(FeatureFlag.GOOGLE_PAY_SUPPORT)

    private fun isWebViewSecurityEnabled(): Boolean = isFeatureEnabled(FeatureFlag.WEBVIEW_SECURITY_FOR_PAYMENTS)

    init {
        // Set before placeOrder, which only launches a coroutine, so init returns before the order
        // call runs.
        isResultPending = true
        placeOrder()
    }

    /**
     * Does not touch the flags, so a later dismiss reads whatever the previous step left in them.
     */
    private fun onPaymentSuccess(result: CheckoutResult.Complete) {
        analytics.trackCheckout(result)
        _state.update {
            LoadState.SuccessState(
                PlaceCheckoutState.Completed(
                    result = result,
                    checkoutGroupName = checkoutGroupName,
                ),
            )
        }
    }

    /**
     * Stops both traces with the same reason and publishes CheckoutCancelled. Several paths reach
     * this, including a provider Loading result and a dismiss while a result is ready.
     */
    fun onPaymentCancelled() {
        paymentProcessedMetricsHelper.stopChallengeTrace("Payment cancelled")
        paymentProcessedMetricsHelper.stopPaymentProcessedTrace("Payment cancelled")
        _state.update { LoadState.ErrorState(PlaceCheckoutFailure.CheckoutCancelled) }
    }

    /**
     * Emits loading and starts the payment trace with a fresh id, then dispatches the use case
     * result through handleCheckoutResult inside the same coroutine.
     */
    private fun placeOrder() = viewModelScope.launch {
        _state.emit(LoadState.LoadingState)
        paymentProcessedMetricsHelper.startPaymentProcessedTrace(
            PaymentProcessedMetricsHelper.TraceId.create(),
            PaymentFlow.PLACE_ORDER,
        )
        (checkoutOrder.placeOrder(selectedPaymentMethod, paymentCheckIds, billingAddressId) as CheckoutResult).handleCheckoutResult()
    }

    private fun showCompletionError() {
        _state.update { LoadState.ErrorState(PlaceCheckoutFailure.GiftCardValidationError) }
    }

    /**
     * Each case stops both traces with its own reason and picks a string resource. Because the
     * when's value is assigned, it must cover every PaymentSelection value. The message reaches
     * the UI wrapped in an Event by showError.
     */
    fun handlePspWebError(pspWebErrorType: PaymentSelection) {
        val errorMessage: String = when (pspWebErrorType) {
            PaymentSelection.GENERIC -> {
                paymentProcessedMetricsHelper.stopChallengeTrace("WEB 3D secure error")
                paymentProcessedMetricsHelper.stopPaymentProcessedTrace("WEB 3D secure error")
                resources.getString(ResourceIds.pspWebGenericError)
            }
            PaymentSelection.TOKEN_NOT_FOUND -> {
                paymentProcessedMetricsHelper.stopChallengeTrace("Payment method is no longer valid")
                paymentProcessedMetricsHelper.stopPaymentProcessedTrace("Payment method is no longer valid")
                resources.getString(ResourceIds.pspWebTokenNotFoundError)
            }
        }
        showError(errorMessage)
    }

    private fun showWarning() {
        _state.update { LoadState.ErrorState(PlaceCheckoutFailure.SlotNotDeliverable) }
    }

    private fun handleRestError(exception: TimeRestrictionException) {
        // Picks the failure by subtype, so cart and checkout time limits show different messages.
        val failure = when (exception) {
            is TimeRestrictionException.CartTimeRestrictionException -> PlaceCheckoutFailure.CartTimeRestrictionsUnsatisfied
            is TimeRestrictionException.CheckoutTimeRestrictionException ->
                PlaceCheckoutFailure.CheckoutTimeRestrictionsUnsatisfied
        }

        _state.update { LoadState.ErrorState(failure) }
    }

    /**
     * Example: after Braintree init both flags are true, so this is true; after completePspPayment
     * both are false; after a challenge that cannot be dismissed, pending is false.
     */
    fun isResultReady() = isPaymentInProgress && isResultPending

    /**
     * True only for a NaverPay method whose type is exactly "NAVERPAY". It turns on DOM storage
     * for the challenge web view.
     */
    private fun isNaverPay() = (selectedPaymentMethod as? WalletDetails.NaverPay)?.type == "NAVERPAY"

    /**
     * Keeps the token, and the session's pspName as the customer id, for completeThreeDSChallenge.
     * The UI then receives BraintreeInit built from the same session.
     */
    private fun handleBraintreeInfo(braintreeInfo: CheckoutResult.BraintreeInfo) {
        analytics.trackThreeDSecureNative()
        isPaymentInProgress = true
        isResultPending = true
        braintreeToken = braintreeInfo.paramToken
        braintreeCustomerId = braintreeInfo.pspSession.pspName
        _state.update {
            LoadState.SuccessState(
                PlaceCheckoutState.BrainTreeInit(braintreeParams = BraintreeParams(braintreeInfo.pspSession)),
            )
        }
    }

    /**
     * Starts the challenge trace with a new id. restartPlaceOrderTrace below does exactly the
     * same.
     */
    fun startPlaceOrderTrace() {
        paymentProcessedMetricsHelper.startChallengeTrace(
            PaymentProcessedMetricsHelper.TraceId.create(),
            PaymentFlow.PLACE_ORDER,
        )
    }

    /**
     * Success switches to loading and submits the nonce. Loading is treated as a cancellation. An
     * error stops both traces with the provider's message and shows BraintreeCheckoutError.
     */
    fun handlePaymentProviderResult(result: ProviderResult): Unit = when (result) {
        is ProviderResult.SuccessResult -> {
            _state.update { LoadState.LoadingState }
            completeThreeDSChallenge(result)
        }
        ProviderResult.Loading -> {
            onPaymentCancelled()
        }
        is ProviderResult.ErrorResult -> {
            paymentProcessedMetricsHelper.stopChallengeTrace(result.message)
            paymentProcessedMetricsHelper.stopPaymentProcessedTrace(result.message)
            _state.update {
                LoadState.ErrorState(
                    PlaceCheckoutFailure.BraintreeCheckoutError,
                )
            }
        }
    }

    /**
     * The when is passed as an argument, so it is an expression and must cover every
     * CheckoutResult subtype. The function suspends because the challenge branch reads the theme
     * setting.
     */
    private suspend fun CheckoutResult.handleCheckoutResult() {
        Identity.INSTANCE.identity(
            when (this) {
                is CheckoutResult.Complete -> onPaymentSuccess(this)
                is CheckoutResult.PspWeb3DSChallenge -> handleChallengeResult(this)
                is CheckoutResult.Error -> handleError(this.exception)
                is CheckoutResult.BraintreeInfo -> handleBraintreeInfo(this)
            },
        )
    }

    /**
     * Sets both flags so that dismissing the error screen counts as a cancellation. Then it picks
     * a failure by exception type, with unknown types shown through the mapped message. Finally it
     * reports the failure and records the trace with ErrorPage as the end screen.
     */
    private fun handleError(exception: Throwable) {
        isPaymentInProgress = true
        isResultPending = true
        when (exception) {
            is TimeRestrictionException -> handleRestError(exception)
            is SlotNotDeliverableException -> showWarning()
            is MinSpendNotReachedException -> _state.update {
                LoadState.ErrorState(
                    PlaceCheckoutFailure.MinSpendNotReached(checkoutGroupType),
                )
            }
            is InstantRewardException -> showCompletionError()
            else -> showError(errorMessageMapper.getErrorMessage(exception))
        }
        paymentProcessedMetricsHelper.reportFailure(
            paymentProcessedErrorMapper.describe(exception),
            exception,
        )
        firebasePerformanceMeter.recordTrace(
            "placeOrderPerformance",
            hashMapOf("EndScreen" to "ErrorPage"),
        )
    }

    private suspend fun handleChallengeResult(challenge: CheckoutResult.PspWeb3DSChallenge) {
        // Records the 3DS end screen and analytics before the challenge is shown.
        logChallengeCompleted()
        // Autopayment challenges cannot be closed. The same value sets isResultPending, so
        // dismissing such a challenge does not cancel the order.
        var canDismiss = isNotAutopayment(challenge.challenge)
        // Takes only the current theme value and appends it to the challenge URL, so the page
        // matches the app appearance.
        val themeMode = getThemeMode().first()
        val pspWeb3DSChallenge = challenge.challenge.copy(
            pspWebUrl = ThemeUrlKt.appendThemeParam(challenge.challenge.pspWebUrl, themeMode),
        )
        isPaymentInProgress = true
        isResultPending = canDismiss
        _state.update {
            LoadState.SuccessState(
                PlaceCheckoutState.PspWeb3DS(
                    pspWeb3DSChallenge = pspWeb3DSChallenge,
                    isDomStorageEnabled = isNaverPay(),
                    isWebViewSecurityEnabled = isWebViewSecurityEnabled(),
                    isGooglePayEnabled = isGooglePaySupported(),
                    canClose = canDismiss,
                ),
            )
        }
    }

    /**
     * Clears both flags before the network call, so a dismiss while it runs does not cancel. The
     * challenge trace is stopped without a reason, and the result goes through the usual dispatch.
     */
    fun completePspPayment(psp: String, resultToken: String) {
        viewModelScope.launch {
            isPaymentInProgress = false
            isResultPending = false
            paymentProcessedMetricsHelper.stopChallengeTrace()
            (complete3DSChallenge.fetchAdjustments(psp, resultToken) as CheckoutResult).handleCheckoutResult()
        }
    }

    /**
     * Cancels only while isResultReady holds. onCancel below cancels without that check.
     */
    fun onResultDismissed() {
        if (isResultReady()) onPaymentCancelled()
    }

    fun onCancel() {
        onPaymentCancelled()
    }

    fun restartPlaceOrderTrace() {
        paymentProcessedMetricsHelper.startChallengeTrace(
            PaymentProcessedMetricsHelper.TraceId.create(),
            PaymentFlow.PLACE_ORDER,
        )
    }

    fun logChallengeCompleted() {
        firebasePerformanceMeter.recordTrace(
            "placeOrderPerformance",
            hashMapOf("EndScreen" to "3DS"),
        )
        analytics.trackThreeDSecure(isExternalPayment)
    }

    /**
     * Copies the Braintree values to locals so the null checks still hold inside the coroutine.
     */
    private fun completeThreeDSChallenge(threeDSResult: ProviderResult.SuccessResult) {
        val token = braintreeToken
        val customerId = braintreeCustomerId
        if (token != null && customerId != null) {
            // Like completePspPayment, this clears the flags and stops the challenge trace, then
            // submits the token, nonce, customer id and frictionless flag.
            viewModelScope.launch {
                isPaymentInProgress = false
                isResultPending = false
                paymentProcessedMetricsHelper.stopChallengeTrace()
                (completeBraintreePayment.submitAdjustments(
                    token,
                    threeDSResult.nonce,
                    customerId,
                    threeDSResult.isFrictionless,
                ) as CheckoutResult).handleCheckoutResult()
            }
        } else {
            // Without init values the challenge trace is stopped with a reason. handleError then
            // sets the flags and shows the mapped message for CheckoutPerformanceException.
            paymentProcessedMetricsHelper.stopChallengeTrace("Braintree params undefined")
            handleError(CheckoutPerformanceException())
        }
    }

    /**
     * The message is wrapped in an Event so the UI can consume it once.
     */
    private fun showError(errorMessage: String) {
        _state.update { LoadState.ErrorState(PlaceCheckoutFailure.UnableToFinalizeCheckout(Event(errorMessage))) }
    }
}
