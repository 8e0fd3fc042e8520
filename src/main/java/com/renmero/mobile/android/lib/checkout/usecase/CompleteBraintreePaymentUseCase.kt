package com.renmero.mobile.android.lib.checkout.usecase

import javax.inject.Inject

import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository

/**
 * Completes a Braintree payment with the nonce that the Braintree client gave.
 */
class CompleteBraintreePaymentUseCase @Inject constructor(private val repository: ICheckoutRepository) {

    suspend operator fun invoke(paramToken: String, nonce: String, pspName: String): CheckoutResult =
        repository.completeBraintreePayment(paramToken, nonce, pspName)
}
