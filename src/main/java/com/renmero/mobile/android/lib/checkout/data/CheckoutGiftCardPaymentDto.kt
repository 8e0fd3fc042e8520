/*
 * Serializable pair of Money amounts, the checkout's current total and the amount due to the
 * customer.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class CheckoutGiftCardPaymentDto(
    @Contextual
    val currentTotal: Money,

    @Contextual
    val amountDueToCustomer: Money
)
