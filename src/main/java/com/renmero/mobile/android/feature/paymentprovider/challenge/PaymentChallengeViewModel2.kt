/*
 * Drives one payment challenge from start to its reported end. The UI passes each PaymentOutcome
 * to handleResult: successes run the subclass's suspend hooks on viewModelScope, and failures go
 * straight to showFailure. Outcomes end as one Completed or Failed value on effectsFlow, except
 * that a null result from a hook emits nothing. Failures with a message are recorded in metrics
 * first, and a success also records completion for the group and flow taken from the arguments.
 * viewState holds the Braintree session so the UI can start that flow, while state only ever
 * exposes the input.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.ui.payment.PaymentFailure
import com.renmero.mobile.android.core.common.ui.payment.PaymentOutcome
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentErrorMessages
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class PaymentChallengeViewModel2(
    args: PaymentChallengeArguments,
    private val metricsHelper: PaymentProcessedMetricsHelper,
) : ViewModel() {

    protected val input = args.input
    private val paymentGroup = args.paymentGroup
    private val paymentFlow = args.paymentFlow

    /**
     * There is no replay, so a result emitted while nothing collects is lost. The one-slot buffer
     * lets emit return without waiting for a slow collector.
     */
    private val _effects = MutableSharedFlow<PaymentResult>(extraBufferCapacity = 1)
    private val mutableState =
        MutableStateFlow(
            EventState<BraintreeParams>(null)
        )

    /**
     * This flow is never written, so it always holds the input from construction.
     */
    val state: StateFlow<PaymentChallengeInput> = MutableStateFlow(input).asStateFlow()
    val viewState: StateFlow<EventState<BraintreeParams>> = mutableState.asStateFlow()
    val effectsFlow: SharedFlow<PaymentResult> = _effects.asSharedFlow()

    abstract suspend fun completeBraintreeChallenge(
        nonce: String,
        frictionless: Boolean,
        braintree: PaymentChallengeInput.BraintreeInput,
    ): Result<Any, Throwable>?

    abstract suspend fun complete3DSChallenge(
        psp: String,
        resultToken: String,
    ): Result<Any, Throwable>?

    init {
        // This block must come after mutableState is declared, because Kotlin runs property
        // initializers and init blocks in source order. Web inputs leave the event empty.
        if (input is PaymentChallengeInput.BraintreeInput) {
            mutableState.value = EventState(BraintreeParams(input.pspSession))
        }
    }

    private fun showFailure(failure: PaymentFailure) {
        getFailureMessage(failure)?.let { message ->
            metricsHelper.recordEvent(message)
        }
        // The emit is started in a new coroutine because the callers are not suspending.
        viewModelScope.launch { _effects.emit(PaymentResult.Failed(failure)) }
    }

    fun onBackPressed() {
        // A back press counts as a cancellation: it records "Payment cancelled" and emits
        // Failed(Cancelled).
        handleResult(PaymentOutcome.Cancelled)
    }

    /** Starts the challenge span when the 3-D Secure web view or the Braintree flow starts. */
    fun onChallengeStarted() {
        // Each call creates a new trace id, so a restarted challenge opens a separate trace.
        metricsHelper.startChallengeTrace(PaymentProcessedMetricsHelper.TraceId.create(), paymentFlow)
    }

    protected fun completePaymentMetrics() {
        metricsHelper.recordCompletion(paymentGroup, paymentFlow)
    }

    fun handleResult(result: PaymentOutcome) {
        when (result) {
            is PaymentOutcome.PspWebSuccess -> runAsync {
                complete3DSChallenge(result.psp, result.resultToken)
            }

            is PaymentOutcome.BraintreeSuccess -> runAsync {
                // The cast throws if the screen was opened with a web input. A Braintree success
                // is only valid for Braintree input.
                completeBraintreeChallenge(
                    result.nonce,
                    result.frictionless,
                    input as PaymentChallengeInput.BraintreeInput,
                )
            }

            is PaymentOutcome.PspWebFailed ->
                showFailure(PaymentFailure.PspWebFailure(result.errorType))

            is PaymentOutcome.BraintreeFailed ->
                showFailure(PaymentFailure.BraintreeFailure(result.message))

            PaymentOutcome.Cancelled ->
                showFailure(PaymentFailure.Cancelled)
        }
    }

    private fun getFailureMessage(failure: PaymentFailure): String? {
        return when (failure) {
            is PaymentFailure.PspWebFailure -> {
                PaymentErrorMessages.messageFor(failure.errorType)
            }

            is PaymentFailure.BraintreeFailure -> {
                failure.message
            }

            PaymentFailure.Cancelled -> {
                "Payment cancelled"
            }

            is PaymentFailure.ExceptionFailure -> {
                // Exception failures record no metrics event and are only emitted.
                null
            }
        }
    }

    private fun runAsync(
        block: suspend () -> Result<Any, Throwable>?,
    ): Job =
        viewModelScope.launch {
            // The event is recorded before the hook runs, so it is logged even when the completion
            // fails or throws.
            metricsHelper.recordEvent()
            val result = block()
            // A null result matches neither branch, so nothing is emitted and no completion
            // metrics are recorded.
            when (result) {
                is Result.Success -> {
                    // Completion metrics are recorded before Completed is emitted. The data is
                    // whatever the subclass put in Success.
                    completePaymentMetrics()
                    _effects.emit(PaymentResult.Completed(result.data))
                }

                is Result.Failure ->
                    showFailure(PaymentFailure.ExceptionFailure(result.error))

                else -> Unit
            }
        }
}
