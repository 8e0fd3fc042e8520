package com.renmero.mobile.android.core.common.domain.model.checkout

import org.joda.money.Money

/** A payment check applied to the order, with the amount taken from it. */
data class AppliedPaymentCheck(
    val id: String,
    val amount: Money,
)
