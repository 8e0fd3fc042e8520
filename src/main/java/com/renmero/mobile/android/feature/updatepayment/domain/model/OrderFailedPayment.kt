/*
 * Holds one failed payment's id, its total and its subtotals.
 */
package com.renmero.mobile.android.feature.updatepayment.domain.model

import org.joda.money.Money

data class OrderFailedPayment(
    val paymentId: String,
    val total: Money,
    val subtotals: List<OrderSubtotal>
)
