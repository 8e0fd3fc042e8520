/*
 * Serializable checkout payload whose fields are all nullable, with JSON keys "quickAdd" and
 * "paymentMethod" mapped to the DTO-suffixed properties.
 */
package com.renmero.mobile.android.lib.checkout.model.payment

import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.PaymentMethodDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CheckoutDto(
    @SerialName("quickAdd") val quickAddDto: QuickAddDto?,
    @SerialName("paymentMethod") val paymentMethodDto: PaymentMethodDto?,
    val paymentCheckIds: List<String>?,
    val billingAddressId: String?,
) {

    /**
     * When quickAdd is present, both slotId and cartId must appear or decoding fails.
     */
    @Serializable
    internal data class QuickAddDto(
        val slotId: String,
        val cartId: String,
    )
}
