/*
 * Returns the basket's delivery destination id, possibly null. It reads a cached snapshot unless a
 * refresh is asked for or no snapshot exists, and otherwise waits for the repository's basket.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.FetchBasketUseCase
import com.renmero.mobile.core.basket.domain.model.Basket

class CachedBasketUseCase(
    private val basketRepository: BasketRepository2,
    private val cachedBasketProvider: BasketSnapshotProvider
) : FetchBasketUseCase {

    override suspend fun fetch(refresh: Boolean): Result<String?, Throwable> {
        // With refresh false and a snapshot present, the repository is never called; with refresh
        // true, the snapshot is always skipped.
        if (!refresh) {
            val cachedBasket = cachedBasketProvider()
            if (cachedBasket != null) {
                return Result.Success(cachedBasket.deliveryDestinationId)
            }
        }
        // A repository failure is passed on as it is, and a success is cut down to the destination
        // id.
        return when (val basket = basketRepository.awaitBasket() as Result<Basket, Throwable>) {
            is Result.Success -> Result.Success(basket.data.deliveryDestinationId)
            is Result.Failure -> basket
        }
    }
}
