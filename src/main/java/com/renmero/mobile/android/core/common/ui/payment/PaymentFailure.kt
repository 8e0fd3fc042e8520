package com.renmero.mobile.android.core.common.ui.payment

/**
 * Why a payment challenge did not complete, as PaymentChallengeViewModel2 raises it: a web 3DS
 * failure, a Braintree failure, a cancel, or an exception from the completion call.
 */
sealed interface PaymentFailure {
    data class PspWebFailure(val errorType: PaymentSelection) : PaymentFailure
    data class BraintreeFailure(val message: String) : PaymentFailure
    data object Cancelled : PaymentFailure
    data class ExceptionFailure(val throwable: Throwable) : PaymentFailure
}
