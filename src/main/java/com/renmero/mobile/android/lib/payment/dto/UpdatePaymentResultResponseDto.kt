/*
 * Models the update-payment reply that returns only a payment id, decoded under its own type tag.
 */
package com.renmero.mobile.android.lib.payment.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("update-order-payment-result-response")
internal class UpdatePaymentResultResponseDto(
    val paymentId: String,
) : UpdatePaymentResponseDtoV3
