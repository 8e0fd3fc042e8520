package com.renmero.mobile.android.feature.updatepayment.ui

import com.renmero.mobile.android.lib.payment.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams

/**
 * One-off events of the update payment screen: the confirmation once the payment went through, a
 * challenge or provider session to start, the wallet to add a payment method in, an error that
 * ends the payment, or a dismissed one.
 */
internal sealed interface ChallengeEvent {

    data class Payment(val args: PaymentConfirmationArgs) : ChallengeEvent

    data class Challenge(val challenge: PaymentChallenge) : ChallengeEvent

    data class PaymentProvider(val params: BraintreeParams) : ChallengeEvent

    data object AddPaymentMethod : ChallengeEvent

    data object Error : ChallengeEvent

    data object Dismissed : ChallengeEvent
}
