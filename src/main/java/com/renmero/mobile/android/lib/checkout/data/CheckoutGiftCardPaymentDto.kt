package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.g

/**
 * Decoding fails unless the serializers module supplies a contextual serializer for g.
 */
@Serializable
data class CheckoutGiftCardPaymentDto(
    @Contextual
    val currentTotal: g,

    @Contextual
    val amountDueToCustomer: g
)
