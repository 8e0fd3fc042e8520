/*
 * Holds the chosen payment method group ID and an optional financing provider ID.
 */
package com.renmero.mobile.android.lib.checkout.model

data class SelectedPaymentMethodGroup(
    val paymentMethodGroupId: String,
    val financingProviderId: String?,
)
