/*
 * Serializable record of a gift card that was already redeemed, holding charged, remaining and
 * customer-due Money amounts plus the card's last four digits and funding instrument ID.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class AlreadyRedeemedGiftCardDto(
    @Contextual val amountCharged: Money,
    val lastFourDigits: String,
    @Contextual val remainingBalance: Money,
    val canUseRemainingBalance: Boolean,
    @Contextual val amountDueToCustomer: Money,
    val fundingInstrumentId: String
)
