/*
 * Holds the outcome of a basket item update: an optional basket, a fromBasket flag and an optional
 * error, all defaulting to empty.
 */
package com.renmero.mobile.android.feature.basket.data

import com.renmero.mobile.core.basket.domain.model.Basket

data class BasketItemUpdateResult(
    val basket: Basket? = null,
    val fromBasket: Boolean = false,
    val error: Throwable? = null,
)
