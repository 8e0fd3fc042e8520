/*
 * Contract reporting whether changing an item quantity by a delta reaches the basket item limit.
 */
package com.renmero.mobile.core.basket.domain.usecase

interface CheckBasketMaxNumberItemsReachedUseCase {

    fun checkMaxNumberItemsReached(
        currentItemQuantity: Int,
        proposedDelta: Int
    ): Boolean
}
