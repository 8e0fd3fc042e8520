/*
 * Serializable wrapper for a list of failed payments; the list itself may be null.
 */
package com.renmero.mobile.android.lib.payment.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class FailedPaymentsDto(
    val failedPayments: List<FailedPaymentDto>?,
)
