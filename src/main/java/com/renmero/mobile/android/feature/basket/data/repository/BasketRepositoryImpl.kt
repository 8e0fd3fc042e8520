/*
 * Loads the basket from the network, caches it in a local state store and serves reads from that
 * store. The load runs as a timed action on the IO dispatcher, which is created once at
 * construction. refreshBasket runs that action and saves a successful result. updateItems sends
 * item changes and, on success, updates three things in order: the items repository, the stored
 * basket, and the returned result with its mapped product errors. The local store is the shared
 * state: both refreshBasket and updateItems write to it, and getBasket reads it.
 */
package com.renmero.mobile.android.feature.basket.data.repository

import com.renmero.mobile.android.core.util.TimedActionFactory
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStore
import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketRequest
import com.renmero.mobile.android.feature.basket.data.mapper.BasketErrorMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketDtoMapper
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository
import com.renmero.mobile.core.basket.data.BasketUpdateResult
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateResultDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.DraftBasketUpdateDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.LightCartDto
import com.renmero.mobile.core.basket.domain.model.Basket
import java.util.UUID

class BasketRepositoryImpl(
    private val networkDataSource: BasketRequest,
    private val localDataSource: BasketStateStore,
    private val basketMapper: BasketDtoMapper,
    private val dtoMapper: BasketErrorMapper,
    private val itemsRepository: BasketRepository,
    timedActionFactory: TimedActionFactory,
    appCoroutinesScope: AppCoroutinesScope
) : BasketDataRepository {

    /**
     * The action is built only once, but each refreshBasket call runs it through execute(). The
     * DTO is mapped with the simple mapping, and a failure is passed on unchanged.
     */
    private val basketDeferred = timedActionFactory.schedule(appCoroutinesScope.io) {
        when (val result = networkDataSource.fetchBasket() as Result<LightCartDto, Throwable>) {
            is Result.Success -> Result.Success(basketMapper.mapBasketSimple(result.data))
            is Result.Failure -> result
        }
    }

    override fun getBasket() =
        localDataSource.getBasket()

    override suspend fun refreshBasket(): Result<Basket, Throwable> {
        val basket = basketDeferred.execute()
        // Only a success is saved, so a failed refresh leaves the earlier stored basket in place
        // and still returns the failure.
        if (basket is Result.Success) {
            localDataSource.setBasket(basket.data)
        }
        return basket
    }

    override suspend fun updateItems(basketId: UUID, items: List<DraftBasketUpdateDto>) =
        when (val result = networkDataSource.updateBasket(basketId, items) as Result<CartUpdateResultDto, Throwable>) {
            is Result.Failure -> result
            is Result.Success -> {
                val dto = result.data
                // The items repository gets the item list from the update information, not from
                // the cart.
                itemsRepository.replaceBasket(dto.updateInformation.items)
                // The totals come from the update information, so both parts of the response DTO
                // feed the stored basket.
                val basket = basketMapper.mapBasketWithTotals(dto.cart, dto.updateInformation)
                localDataSource.setBasket(basket)
                // The update counts as a success even if the response reports item errors; those
                // errors are mapped and returned next to the basket.
                Result.Success(BasketUpdateResult(basket, dtoMapper.toProductError(dto.updateInformation.errors)))
            }
        }
}
