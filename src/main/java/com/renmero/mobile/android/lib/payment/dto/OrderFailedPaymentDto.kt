/*
 * Serializable failed payment of an order, holding its total as contextually serialized Money and
 * its per-recipient subtotals.
 */
package com.renmero.mobile.android.lib.payment.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
internal data class OrderFailedPaymentDto(
    val paymentId: String,
    @Contextual
    val total: Money,
    val subtotals: List<FailedPaymentSubtotalDto>,
)
