/*
 * Serializable response holding an order's failed payments, its multi-payment info and an optional
 * delivery; only delivery is nullable, so the other two fields must be present in decoded JSON.
 */
package com.renmero.mobile.android.feature.updatepayment.data.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.MultiPaymentInfoDto
import com.renmero.mobile.android.lib.order.details.data.model.DeliveryDto
import com.renmero.mobile.android.lib.payment.dto.OrderFailedPaymentDto
import kotlinx.serialization.Serializable

@Serializable
internal data class OrderFailedPaymentsResponseDto(
    val delivery: DeliveryDto?,
    val failedPayments: List<OrderFailedPaymentDto>,
    val multiPaymentInfo: MultiPaymentInfoDto
)
