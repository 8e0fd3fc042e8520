/*
 * Pairs a Basket with a Cart that may be null.
 */
package com.renmero.mobile.core.basket.domain.model

data class EmptyCartResult(
    val lightCart: Basket,
    val cart: Cart?,
)
