/*
 * Holds a payment method's title, icon resource id and accessibility descriptions.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.model

data class PaymentMethodInfo(
    val title: String,
    val titleContentDescription: String,
    val iconId: Int,
    val iconContentDescriptionId: Int?
)
