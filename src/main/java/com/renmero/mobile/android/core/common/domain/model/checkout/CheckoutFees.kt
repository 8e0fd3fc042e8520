package com.renmero.mobile.android.core.common.domain.model.checkout

import org.joda.money.Money

/**
 * The gift-card part of a checkout's payment summary: the amounts of its tip and savings rows.
 */
data class CheckoutFees(
    val tipAmount: Money?,
    val savingsAmount: Money?,
)
