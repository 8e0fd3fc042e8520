package com.renmero.mobile.android.feature.basket.domain.model

import java.util.UUID

/**
 * The orders whose payment failed, each with the message that names its order number. The empty
 * default is the basket's starting state, before the failed payments are refreshed.
 */
data class FailedPayments(
    val paymentErrorDetails: List<PaymentErrorDetails> = emptyList(),
) {
    /**
     * The failed orders' ids as strings, in the order of the details; the basket opens the update
     * of the first one.
     */
    val failedOrders: List<String>
        get() = paymentErrorDetails.map { it.orderId.toString() }

    fun hasFailedPayments(): Boolean = paymentErrorDetails.isNotEmpty()

    data class PaymentErrorDetails(
        val orderId: UUID,
        val messageWithOrderNumber: String,
    )
}
