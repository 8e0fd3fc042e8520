/*
 * Serializable wrapper whose only field is the ID of the payment check being requested.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

@Serializable
data class RequestPaymentCheckDto(
    val paymentCheckId: String
)
