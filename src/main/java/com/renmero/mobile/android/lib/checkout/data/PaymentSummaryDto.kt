package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.g

@Serializable
internal data class PaymentSummaryDto(
    @param:Contextual
    val amountPaidByCustomer: g,
    @param:Contextual
    val amountToBeCharged: g,
    @param:Contextual
    val amountToBeRefunded: g,
)
