package com.renmero.mobile.android.lib.checkout.model.data.network

import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult

/**
 * The checkout steps that finish a payment: the 3DS completions, the Braintree payment and the
 * checkout of a booked slot. Each failure comes back as CheckoutResult.Error.
 */
interface ICheckoutRepository {

    suspend fun complete3DSChallenge(psp: String, token: String): CheckoutResult

    suspend fun completeDatacash3DSChallenge(redirectUrl: String): CheckoutResult

    suspend fun completeBraintreePayment(paramToken: String, nonce: String, pspName: String): CheckoutResult

    suspend fun checkoutWithSlot(slotId: String, cartId: String, billingAddressId: String): CheckoutResult
}
