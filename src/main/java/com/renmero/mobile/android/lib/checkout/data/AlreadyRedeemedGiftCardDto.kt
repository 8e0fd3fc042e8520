package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.g

@Serializable
data class AlreadyRedeemedGiftCardDto(
    @Contextual val amountCharged: g,
    val lastFourDigits: String,
    @Contextual val remainingBalance: g,
    val canUseRemainingBalance: Boolean,
    @Contextual val amountDueToCustomer: g,
    val fundingInstrumentId: String
)
