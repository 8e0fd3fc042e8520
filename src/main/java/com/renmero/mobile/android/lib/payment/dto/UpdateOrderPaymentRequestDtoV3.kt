/*
 * Serializable request that pairs an order id with an optional payment update.
 */
package com.renmero.mobile.android.lib.payment.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateOrderPaymentRequestDtoV3(val orderId: String, val updatePayment: UpdatePaymentDto?)
