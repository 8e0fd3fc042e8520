/*
 * Lists the next steps of the place-order flow: a 3DS challenge of one of two kinds, Braintree
 * setup, or completion.
 */
package com.renmero.mobile.android.feature.checkout.ui.place

import com.renmero.mobile.android.core.common.ui.payment.Datacash3DSChallenge
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult

sealed class CheckoutPlaceOrderState {

    data class PspWeb3DS(val pspWeb3DSChallenge: PspWeb3DSChallenge) : CheckoutPlaceOrderState()

    data class Datacash3DS(
        val datacash3DSChallenge: Datacash3DSChallenge,
    ) : CheckoutPlaceOrderState()

    /**
     * The amount is kept as a String, and challengeRequested is nullable, so it can be left unset.
     */
    data class BrainTreeInit(
        val clientToken: String,
        val amount: String,
        val challengeRequested: Boolean?,
        val useVaultManager: Boolean,
    ) : CheckoutPlaceOrderState()

    /**
     * Carries the completed checkout result, a flag for composable order confirmation, and an
     * optional checkout group name.
     */
    data class Completed(
        val result: CheckoutResult.Complete,
        val isComposableOrderConfirmation: Boolean,
        val checkoutGroupName: String?,
    ) : CheckoutPlaceOrderState()
}
