package com.renmero.mobile.android.lib.basket.domain.model

/**
 * One product to change in the basket by [quantity] items (the submit use case sends it as a
 * negative update).
 */
data class BasketProductRequest(
    val productId: String,
    val quantity: Int,
)
