/*
 * Converts a provider result into the shared payment outcome; null is returned only when the
 * result matches none of the listed cases.
 */
package com.renmero.mobile.android.lib.paymentprovider.ui.model

import app.core.si
import com.renmero.mobile.android.core.common.ui.payment.PaymentOutcome

fun toPaymentUiState(result: ProviderResult): PaymentOutcome? = when (result) {
    is ProviderResult.SuccessResult ->
        PaymentOutcome.BraintreeSuccess(result.nonce, result.isFrictionless)

    is ProviderResult.ErrorResult ->
        PaymentOutcome.BraintreeFailed(result.message)

    // Loading is reported as a cancellation rather than as a pending state.
    ProviderResult.Loading -> PaymentOutcome.Cancelled

    else -> {
        // Theoretically not possible to have a case other than listed above
        si.a()
        null
    }
}
