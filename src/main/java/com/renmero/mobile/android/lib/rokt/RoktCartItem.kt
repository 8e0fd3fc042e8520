package com.renmero.mobile.android.lib.rokt

/**
 * One cart item of a Rokt placement (RoktPlacementModel.cartItems): name, price and major category, as the placement
 * attributes carry them.
 */
public data class RoktCartItem(
    val productName: String,
    val price: String,
    val majorCat: String,
)
