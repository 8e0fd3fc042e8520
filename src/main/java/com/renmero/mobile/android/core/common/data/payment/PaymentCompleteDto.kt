/*
 * Serializable shapes for completing a payment: a request pairing paramToken with a nested
 * payload, and a response carrying a resultToken.
 */
package com.renmero.mobile.android.core.common.data.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentCompleteDto(
    @SerialName("paramToken")
    val paramToken: String,
    val payload: PaymentCompletePayloadDto,
) {
    /**
     * The property nonce is read and written under the key paymentMethodNonce, and frictionless
     * may be absent and then stays null.
     */
    @Serializable
    data class PaymentCompletePayloadDto(
        @SerialName("paymentMethodNonce")
        val nonce: String,
        val pspName: String,
        val frictionless: Boolean? = null,
    )

    @Serializable
    data class PaymentCompleteResponseDto(
        val resultToken: String,
    )
}
