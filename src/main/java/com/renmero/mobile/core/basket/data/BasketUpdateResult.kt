/*
 * Holds a basket together with a BasketError that may be null.
 */
package com.renmero.mobile.core.basket.data

import com.renmero.mobile.core.basket.domain.model.Basket

data class BasketUpdateResult(val basket: Basket, val error: BasketError?)
