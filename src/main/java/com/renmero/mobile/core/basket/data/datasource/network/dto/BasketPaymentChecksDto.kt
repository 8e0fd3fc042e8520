/*
 * Holds the payment checks a basket response reports as applied and as removed, as two lists
 * decoded by kotlinx.serialization.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName below sets this class's serial name to the given string rather than its own
 * qualified name.
 */
@Serializable
@SerialName("com.renmero.mobile.core.basket.data.datasource.network.dto.BasketDto.BasketPaymentChecksDto")
data class BasketPaymentChecksDto(
    val appliedPaymentChecks: List<PaymentCheckDto>,
    val removedPaymentChecks: List<PaymentCheckDto>
)
