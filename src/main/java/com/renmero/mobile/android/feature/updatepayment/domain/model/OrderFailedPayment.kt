package com.renmero.mobile.android.feature.updatepayment.domain.model

import org.joda.money.g

/**
 * paymentId is the key formatFailedPaymentTotal uses to match this entry to a PaymentInfo.
 */
data class OrderFailedPayment(
    val paymentId: String,
    val total: g,
    val subtotals: List<OrderSubtotal>
)
