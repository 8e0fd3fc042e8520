/*
 * Serializable payment update with an optional wallet item id, an optional payment method, a save
 * flag and a type that defaults to null when absent.
 */
package com.renmero.mobile.android.lib.payment.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.PaymentMethodDto
import kotlinx.serialization.Serializable

@Serializable
internal data class UpdatePaymentDto(
    val walletItemId: String?,
    val paymentMethodDto: PaymentMethodDto?,
    val toSave: Boolean,
    val type: String? = null,
)
