package com.renmero.mobile.android.core.common.domain.model.checkout

import org.joda.money.Money

/**
 * The gift cards of a checkout summary: those already redeemed on the order and those still to
 * apply, whether they may be used, the order items they cannot pay for, and the changes reported
 * with them.
 */
data class CheckoutGiftCards(
    val redeemed: List<Redeemed>,
    val pending: List<Pending>,
    val isUsable: Boolean,
    val orderItems: List<Any>,
    val items: List<Any>,
) {
    fun hasRedeemed(): Boolean = redeemed.isNotEmpty()

    data class Redeemed(
        val id: String,
        val amount: Money,
        val lastDigits: String,
        val balance: Money,
        val remainingBalance: Money,
        val description: String?,
        val canUseRemainingBalance: Boolean,
    )

    data class Pending(
        val id: String,
        val amount: Money,
        val lastDigits: String,
        val remainingBalance: Money,
    )
}
