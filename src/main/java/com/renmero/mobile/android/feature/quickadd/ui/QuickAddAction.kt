/*
 * Lists the one-off actions the quick-add UI can emit: closing, showing the edit screen, launching
 * a payment challenge, passing a PSP web 3DS challenge, or launching a Braintree payment. The last
 * three carry their payload.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams

/**
 * Internal, with the same five cases as the public QuickAddEffect.
 */
internal sealed interface QuickAddAction {

    data object CloseFragment : QuickAddAction

    data object ShowEditFragment : QuickAddAction

    data class LaunchPaymentChallenge(val challenge: PaymentChallenge) : QuickAddAction

    data class PassPspWeb3DSChallenge(
        val challenge: PspWeb3DSChallenge,
    ) : QuickAddAction

    data class LaunchBraintreePayment(val braintreeParams: BraintreeParams) : QuickAddAction
}
