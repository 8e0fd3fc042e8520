/*
 * Serializable failed payment record; its order ID and update time may be null.
 */
package com.renmero.mobile.android.lib.payment.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class FailedPaymentDto(
    val orderId: String?,
    val updateTime: String?,
)
