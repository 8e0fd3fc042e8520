/*
 * Serializable shape of the Rokt attributes response. Amounts and prices arrive as strings, every
 * field is required except cartItems, and cartItems defaults to an empty list when absent.
 */
package com.renmero.mobile.android.feature.rokt.api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RoktPlacementAttributesDto(
    val email: String,
    val firstName: String,
    val lastName: String,
    val country: String,
    @SerialName("billingzip")
    val billingZip: String,
    val language: String,
    val currency: String,
    val amount: String,
    @SerialName("cartitems")
    val cartItems: List<CartItemDto> = emptyList(),
    @SerialName("customertype")
    val customerType: String,
) {
    @Serializable
    data class CartItemDto(
        val productName: String,
        val price: String,
        val majorCat: String,
    )
}
