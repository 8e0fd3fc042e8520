package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

/**
 * dto for a loyalty payment method
 * @property group group of payment
 * @property type type of payment
 */
@Serializable
data class LoyaltyPaymentMethodDto(val group: String, val type: String)
