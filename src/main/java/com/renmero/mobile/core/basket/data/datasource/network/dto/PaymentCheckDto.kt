/*
 * Holds one payment check's amount, remaining balance and expiry; Money and OffsetDateTime need
 * contextual serializers.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * The descriptor uses the given serial name instead of this class's own qualified name.
 */
@Serializable
@SerialName("com.renmero.mobile.core.basket.data.datasource.network.dto.BasketDto.PaymentCheckDto")
data class PaymentCheckDto(
    val paymentCheckId: String,
    @Contextual
    val paymentCheckAmount: Money,
    @Contextual
    val expiryDate: OffsetDateTime,
    @Contextual
    val remainingToApply: Money,
)
