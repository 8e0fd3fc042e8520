package com.renmero.mobile.android.core.common.domain.model.checkout

import org.joda.money.Money

/**
 * The payment-check part of a checkout's payment summary: the amount shown on its fee row.
 */
data class CheckoutDeliveryInfo(
    val amount: Money?,
)
