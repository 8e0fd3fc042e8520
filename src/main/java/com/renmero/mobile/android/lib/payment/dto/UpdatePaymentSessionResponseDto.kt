/*
 * Models the update-payment reply that returns a parameter token and a session object.
 */
package com.renmero.mobile.android.lib.payment.dto

import com.renmero.mobile.android.core.common.data.payment.PspSessionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("update-order-payment-session-response")
internal class UpdatePaymentSessionResponseDto(
    val parameterToken: String,
    val pspSession: PspSessionDto,
) : UpdatePaymentResponseDtoV3
