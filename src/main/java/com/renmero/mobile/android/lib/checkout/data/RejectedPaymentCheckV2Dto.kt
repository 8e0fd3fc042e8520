/*
 * Serializable wrapper whose only field is the ID of a rejected payment check.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

@Serializable
data class RejectedPaymentCheckV2Dto(
    val paymentCheckId: String
)
