package com.renmero.mobile.android.feature.checkout.domain.model

import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult

/**
 * The outcome of placing an order from the summary: blocked before it was sent, failed, accepted
 * with a payment still to take, or completed.
 */
sealed interface PlaceOrderResult {

    /**
     * The order was not sent.
     */
    sealed interface Blocked : PlaceOrderResult {
        data object Generic : Blocked
        data object SlotExpired : Blocked
        data class ValidationErrors(val errors: List<ErrorType>) : Blocked
        data class ActionRequired(val action: CheckoutEffect) : Blocked
    }

    /**
     * The order was sent and not placed.
     */
    sealed interface Failure : PlaceOrderResult {
        data object Declined : Failure
        data object Cancelled : Failure
        data object SlotError : Failure
        data object Network : Failure
        data object Timeout : Failure
        data object CartRestriction : Failure
        data object ProductRestriction : Failure
        data object SlotUnavailable : Failure
        data object PaymentDeclined : Failure
        data class Message(val message: String) : Failure
        data class Error(val error: Throwable) : Failure
    }

    /**
     * The order was taken and its payment is still to be made; paymentRedirect is null when no
     * payment page has to be opened.
     */
    data class Accepted(
        val wallet: WalletDetails,
        val paymentRedirect: String?,
        val orderId: String,
        val paymentId: String?,
        val checkoutId: String?,
    ) : PlaceOrderResult

    data class Completed(val orderId: String, val order: CheckoutResult.Complete) : PlaceOrderResult
}
