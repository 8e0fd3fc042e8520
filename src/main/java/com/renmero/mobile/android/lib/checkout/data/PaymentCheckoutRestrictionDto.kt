package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

/**
 * dto used for payment restriction during checkout process
 * @property type type of restriction
 * @property message additional info regarding restriction
 */
@Serializable
data class PaymentCheckoutRestrictionDto(val type: String, val message: String)
