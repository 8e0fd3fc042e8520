package com.renmero.mobile.android.feature.refund.domain.model

import org.joda.money.Money

/**
 * One line of the refund subtotal breakdown (a tax component): its display name and amount.
 */
data class RefundSubtotalItem(
    val name: String,
    val amount: Money?,
)
