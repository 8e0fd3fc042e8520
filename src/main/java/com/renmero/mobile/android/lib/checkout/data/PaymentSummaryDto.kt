package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
internal data class PaymentSummaryDto(
    @param:Contextual
    val amountPaidByCustomer: Money,
    @param:Contextual
    val amountToBeCharged: Money,
    @param:Contextual
    val amountToBeRefunded: Money,
)
