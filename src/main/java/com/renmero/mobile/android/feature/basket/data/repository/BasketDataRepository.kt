package com.renmero.mobile.android.feature.basket.data.repository

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.core.basket.data.BasketUpdateResult
import com.renmero.mobile.core.basket.data.datasource.network.dto.DraftBasketUpdateDto
import com.renmero.mobile.core.basket.domain.model.Basket
import java.util.UUID

/**
 * The repository of one draft basket: the basket it holds, a refresh from the server, and item
 * updates posted to it (BasketRepositoryImpl; DraftBasket reads it).
 */
interface BasketDataRepository {
    fun getBasket(): Basket

    suspend fun refreshBasket(): Result<Basket, Throwable>

    suspend fun updateItems(basketId: UUID, items: List<DraftBasketUpdateDto>): Result<BasketUpdateResult, Throwable>
}
