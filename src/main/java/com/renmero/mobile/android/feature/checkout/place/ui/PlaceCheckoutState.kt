/*
 * Models the non-failure outcomes of placing a checkout: a 3DS web challenge to show, a Braintree
 * flow to start, or a completed result. Each case is a data class, so equality compares all of its
 * fields.
 */
package com.renmero.mobile.android.feature.checkout.place.ui

import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams

sealed class PlaceCheckoutState {
    /**
     * Carries the challenge with four flags beside it, and canClose decides whether the challenge
     * may be closed.
     */
    data class PspWeb3DS(
        val pspWeb3DSChallenge: PspWeb3DSChallenge,
        val isDomStorageEnabled: Boolean,
        val isWebViewSecurityEnabled: Boolean,
        val isGooglePayEnabled: Boolean,
        val canClose: Boolean
    ) : PlaceCheckoutState()
    data class BrainTreeInit(val braintreeParams: BraintreeParams) : PlaceCheckoutState()
    /**
     * The result is always a Complete, but the group name may still be null.
     */
    data class Completed(
        val result: CheckoutResult.Complete,
        val checkoutGroupName: String?
    ) : PlaceCheckoutState()
}
