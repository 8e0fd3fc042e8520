/*
 * Serializable description of a payment provider, with display texts and a flag for whether it
 * uses a card form.
 */
package com.renmero.mobile.android.lib.payment.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentProviderDto(
    val type: String,
    val title: String,
    val subtitle: String,
    val usesCardForm: Boolean,
)
