package com.renmero.mobile.android.feature.updatepayment.domain.model

import org.joda.money.Money

/**
 * One recipient's share of a failed payment, as the failed-payments response lists it.
 */
data class OrderSubtotal(
    val recipientId: String,
    val subtotal: Money,
)
