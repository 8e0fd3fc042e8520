/*
 * Holds one applied gift card's charged amount, last four digits, remaining balance and funding
 * instrument ID.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * Both Money fields need a contextual serializer registered in the serializers module at runtime.
 */
@Serializable
data class AddedGiftCardDto(
    @Contextual
    val amountToBeCharged: Money,
    val lastFourDigits: String,
    @Contextual
    val remainingBalance: Money,
    val fundingInstrumentId: String
)
