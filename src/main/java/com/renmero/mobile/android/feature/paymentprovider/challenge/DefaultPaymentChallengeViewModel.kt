/*
 * Completes payment challenges for the shared challenge screen. It builds the base arguments from
 * the saved state and two feature flags, then implements the two completion hooks that the base
 * class calls from handleResult. Each hook passes the challenge's tokens to a use case, casts the
 * reply to CheckoutResult and maps it to a Result through toUiResult.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge

import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.usecase.FetchAdjustmentsUseCase
import com.renmero.mobile.android.lib.checkout.usecase.SubmitAdjustmentsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

/**
 * The flags are read once, while the base arguments are built, so a flag that changes later does
 * not reach a view model that already exists.
 */
@HiltViewModel
class DefaultPaymentChallengeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    paymentProcessedMetricsHelper: PaymentProcessedMetricsHelper,
    isFeatureEnabled: IsFeatureEnabledUseCase,
    private val complete3DSChallenge: FetchAdjustmentsUseCase,
    private val completeBraintreePayment: SubmitAdjustmentsUseCase,
) : PaymentChallengeViewModel2(
    CheckoutChallengeKt.createCheckoutChallengeArgs(
        CheckoutChallengeKt.getCheckoutChallenge(savedStateHandle),
        isFeatureEnabled.isEnabled(FeatureFlag.WEBVIEW_SECURITY_FOR_PAYMENTS),
        isFeatureEnabled.isEnabled(FeatureFlag.GOOGLE_PAY_SUPPORT),
    ),
    paymentProcessedMetricsHelper,
) {

    override suspend fun completeBraintreeChallenge(nonce: String, frictionless: Boolean, braintree: PaymentChallengeInput.BraintreeInput): Result<Any, Throwable>? {
        // The token and the PSP name come from the Braintree input that the base class holds, not
        // from the outcome, so only the nonce and the frictionless flag change per call.
        val paramToken = braintree.paramToken
        val domainId = braintree.pspSession.pspName
        // The cast throws ClassCastException if the use case returns anything other than a
        // CheckoutResult.
        return completeBraintreePayment
            .submitAdjustments(
                paramToken,
                nonce,
                domainId,
                frictionless,
            ).let { it as CheckoutResult }.toUiResult()
    }

    /**
     * psp and resultToken come straight from a PspWebSuccess outcome.
     */
    override suspend fun complete3DSChallenge(psp: String, resultToken: String): Result<Any, Throwable>? {
        return complete3DSChallenge
            .fetchAdjustments(
                psp,
                resultToken,
            ).let { it as CheckoutResult }.toUiResult()
    }

    // Branches on the index of this result's type as given by the mapper
    private fun CheckoutResult.toUiResult(): Result<Any, Throwable>? =
        when (CheckoutChallengeResultMapper.toCheckoutResultCode(this, 0)) {
            // The CheckoutResult itself becomes the success data, and the base class emits it in
            // PaymentResult.Completed.
            0 ->
                Result.Success(this)

            // This case assumes the result is CheckoutResult.Error, so any other type mapped to 1
            // throws on the cast.
            1 ->
                Result.Failure((this as CheckoutResult.Error).exception)

            // Codes 2 and 3 are logged and wrapped, and the base class then reports them as an
            // ExceptionFailure; any other code throws inside the completion coroutine.
            2, 3,
            -> ChallengeCompletionException(this)
                .also { Timber.e(it) }
                .let { Result.Failure(it) }

            else ->
                throw NoWhenBranchMatchedException()
        }
}
