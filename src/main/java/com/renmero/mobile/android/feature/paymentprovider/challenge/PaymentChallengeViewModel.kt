/*
 * Builds the update-payment challenge view model on top of PaymentChallengeViewModel2. The
 * constructor reads the challenge from SavedStateHandle, checks two feature flags, and packs all
 * three into the base-class arguments along with the metrics helper. The base class then calls one
 * of two overrides to finish the challenge. The Braintree path submits the nonce through
 * SubmitPaymentUseCase. The 3DS path fetches the payment by its result token through
 * FetchPaymentUseCase.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge

import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.payment.usecase.FetchPaymentUseCase
import com.renmero.mobile.android.lib.payment.usecase.SubmitPaymentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Both flags are read once, when the view model is created, so a flag change takes effect only in
 * a new instance.
 */
@HiltViewModel
class PaymentChallengeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    paymentProcessedMetricsHelper: PaymentProcessedMetricsHelper,
    isFeatureEnabled: IsFeatureEnabledUseCase,
    private val completePaymentUpdate: FetchPaymentUseCase,
    private val completeUpdateBraintreePayment: SubmitPaymentUseCase
) : PaymentChallengeViewModel2(
    UpdatePaymentChallengeKt.createUpdatePaymentChallengeArgs(
        UpdatePaymentChallengeKt.getUpdatePaymentChallenge(savedStateHandle),
        isFeatureEnabled(FeatureFlag.WEBVIEW_SECURITY_FOR_PAYMENTS),
        isFeatureEnabled(FeatureFlag.GOOGLE_PAY_SUPPORT)
    ),
    paymentProcessedMetricsHelper
) {

    /**
     * Passes the token, nonce, PSP name and frictionless flag to the submit use case. The result
     * is cast to a nullable Result<Any, Throwable> to match the base signature.
     */
    override suspend fun completeBraintreeChallenge(nonce: String, frictionless: Boolean, braintree: PaymentChallengeInput.BraintreeInput) =
        completeUpdateBraintreePayment(
            braintree.paramToken,
            nonce,
            braintree.pspSession.pspName,
            frictionless
        ) as Result<Any, Throwable>?

    override suspend fun complete3DSChallenge(psp: String, resultToken: String) =
        completePaymentUpdate(resultToken) as Result<Any, Throwable>?
}
