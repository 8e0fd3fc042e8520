package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.usecase.CheckBasketMaxNumberItemsReachedUseCase
import javax.inject.Inject

/**
 * Blocks an increase that would take the item above the configured quantity per product, or the
 * basket above the configured number of items. A decrease is never blocked.
 */
class CheckBasketMaxNumberItemsReachedUseCaseImpl @Inject constructor(
    private val basketManager: BasketManager,
    private val config: Config,
) : CheckBasketMaxNumberItemsReachedUseCase {

    override fun checkMaxNumberItemsReached(currentItemQuantity: Int, proposedDelta: Int): Boolean {
        if (proposedDelta <= 0) return false
        if (currentItemQuantity + proposedDelta > config.maxQuantityPerProduct()) return true
        val itemsInBasket = basketManager.getCurrentBasket()?.items?.sumOf { it.quantity } ?: 0
        return itemsInBasket + proposedDelta > config.maxItemsInBasket()
    }
}
