/*
 * Outcome of a basket update; with defaults, it has no basket or error.
 */
package com.renmero.mobile.android.feature.basket.data

import com.renmero.mobile.core.basket.domain.model.Basket

data class UpdateBasketResult(
    val basket: Basket? = null,
    val fromBasket: Boolean = false,
    val error: Throwable? = null
)
