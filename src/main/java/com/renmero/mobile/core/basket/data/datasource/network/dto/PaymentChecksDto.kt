package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

// Serialized under the name it has as a class nested in BasketDto
@Serializable
@SerialName("com.renmero.mobile.core.basket.data.datasource.network.dto.BasketDto.PaymentChecksDto")
data class PaymentChecksDto(
    val availablePaymentChecks: List<PaymentCheckDto>,
    val unavailablePaymentChecks: List<PaymentCheckDto>,
    @Contextual val maxRedeemAmount: Money,
)
