package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.g

@Serializable
data class AddedGiftCardDto(
    @Contextual
    val amountToBeCharged: g,
    val lastFourDigits: String,
    @Contextual
    val remainingBalance: g,
    val fundingInstrumentId: String
)
