package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketQuantityUseCase
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.flow.Flow

/**
 * Hands on the basket manager's updates, so each caller re-reads its quantities from the latest
 * basket.
 */
class ObserveBasketQuantityUseCaseImpl(
    private val basketManager: BasketManager,
) : ObserveBasketQuantityUseCase {

    override fun invoke(): Flow<Basket> = basketManager.observeBasketUpdates()
}
