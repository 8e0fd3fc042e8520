/*
 * Models the update-payment reply that carries a web form URL along with its success, error and
 * cancel redirect targets.
 */
package com.renmero.mobile.android.lib.payment.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("update-order-payment-form-response")
internal data class UpdatePaymentFormResponseDto(
    val pspWebUrl: String,
    val successRedirect: String,
    val successParam: String,
    val errorRedirect: String,
    val cancelledRedirect: String,
) : UpdatePaymentResponseDtoV3
