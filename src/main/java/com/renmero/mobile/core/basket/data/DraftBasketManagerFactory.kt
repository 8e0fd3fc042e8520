/*
 * Creates a BasketManager bound to the given basket id string.
 */
package com.renmero.mobile.core.basket.data

interface DraftBasketManagerFactory {

    fun createBasketManager(basketId: String): BasketManager
}
