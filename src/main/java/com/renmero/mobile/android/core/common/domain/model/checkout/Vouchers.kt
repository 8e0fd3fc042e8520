/*
 * Holds one voucher's id, triggered flag, Money savings and untyped promo ids.
 */
package com.renmero.mobile.android.core.common.domain.model.checkout

import org.joda.money.Money

data class Vouchers(
    val voucherId: String,
    val triggered: Boolean,
    val savings: Money,
    val promoIds: List<Any>
)
