/*
 * Serializable pairing of a payment method group ID with a nullable financing provider ID.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

@Serializable
data class SelectedPaymentMethodGroupDto(
    val paymentMethodGroupId: String,
    val financingProviderId: String?
)
