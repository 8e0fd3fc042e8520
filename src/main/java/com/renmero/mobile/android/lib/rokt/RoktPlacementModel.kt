/*
 * Holds customer, order and payment details for a placement; cart items default to an empty list,
 * and the confirmation, loyalty and payment fields may be null.
 */
package com.renmero.mobile.android.lib.rokt

public data class RoktPlacementModel(
    val email: String,
    val firstName: String,
    val lastName: String,
    val billingZip: String,
    val country: String,
    val language: String,
    val currency: String,
    val amount: String,
    val cartItems: List<Any> = listOf(),
    val customerType: String,
    val confirmationRef: String? = null,
    val loyaltyProgram: String? = null,
    val paymentServiceProvider: String? = null,
    val paymentType: String? = null,
)
