/*
 * Serializable payment totals held as Joda Money values, each Contextual, so encoding needs a
 * registered Money serializer.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class PaymentSummaryDto(
    @Contextual
    val amountPaidByCustomer: Money,
    @Contextual
    val amountToBeCharged: Money,
    @Contextual
    val amountToBeRefunded: Money,
)
