/*
 * Serializable per-recipient subtotal of a failed payment; Money needs a contextual serializer
 * supplied by the serializers module.
 */
package com.renmero.mobile.android.lib.payment.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
internal data class FailedPaymentSubtotalDto(
    val recipientId: String,
    @Contextual
    val subtotal: Money,
)
