/*
 * Serializable wrapper whose only field is the ID of a removed payment check.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

@Serializable
data class RemovedPaymentCheckV2Dto(
    val paymentCheckId: String
)
