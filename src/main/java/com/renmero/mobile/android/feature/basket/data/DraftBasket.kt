/*
 * Keeps a local draft of the basket and sends item changes to the server in batches. Each change
 * passed to saveBasket is emitted to a shared flow. The collector started in init applies it to
 * the basket store at once and adds it to a pending list. Once changes pause, it merges the list,
 * posts it and publishes the returned basket to the basket, quantity and local caches. setLoading
 * clears the local cache and publishes a fresh basket from the repository only when the refresh
 * succeeds.
 */
package com.renmero.mobile.android.feature.basket.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.logException
import com.renmero.mobile.android.feature.basket.data.mapper.LineItemMapper
import com.renmero.mobile.android.feature.basket.data.repository.BasketDataRepository
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater
import com.renmero.mobile.android.feature.basket.logging.BasketLogger
import com.renmero.mobile.android.lib.basket.data.BasketDataSource
import com.renmero.mobile.android.lib.basket.data.mapper.BasketCache
import com.renmero.mobile.android.lib.basket.data.mapper.BasketItemListMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketUtils
import com.renmero.mobile.android.lib.basket.data.repository.BasketLocalCache
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities
import com.renmero.mobile.core.basket.domain.model.Basket
import timber.log.Timber
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.updateAndGet

class DraftBasket(
    private val basketRepository: BasketDataRepository,
    private val basketStore: BasketUpdater,
    private val dispatchers: AppCoroutinesDispatchers,
    private val orderedItemStore: BasketQuantities,
    private val scope: CoroutineScope,
    private val basketUpdater: BasketLocalCache,
    private val summaryStore: BasketCache,
    private val requestMapper: LineItemMapper,
    private val mergeMapper: BasketItemListMapper,
) : BasketDataSource {
    /**
     * This flow has no replay, so a change emitted while no collector is subscribed is not kept.
     */
    private val updatesFlow = MutableSharedFlow<BasketChange>()
    /**
     * Holds the changes received since the last post. The collector appends to it and empties it
     * before each post.
     */
    private val pendingUpdates = MutableStateFlow<List<BasketChange>>(emptyList())

    init {
        startDebouncedCollection()
    }

    override fun setLoading(isLoading: Boolean) {
        // The local cache is cleared before the refresh starts. It stays empty if the refresh
        // fails, because publishBasket then never runs.
        basketUpdater.clear()
        scope.launch(dispatchers.io) {
            val result = basketRepository.refreshBasket()
            if (result is Result.Success) {
                publishBasket(result.data)
            }
        }
    }

    override fun saveBasket(basketChange: BasketChange) {
        // Emitting inside a launched coroutine lets callers return without suspending.
        scope.launch {
            updatesFlow.emit(basketChange)
        }
    }

    override fun invoke(): Basket = getBasket()

    private fun publishBasket(basket: Basket) {
        BasketLogger.logValues(Timber, "Draft: Emitting basket")
        basketStore.setBasket(basket)
        orderedItemStore.setItems(basket.items)
        // associate keeps the last quantity when two items share a retailerProductId.
        basketUpdater.saveBasket(basket.items.associate { it.retailerProductId to it.quantity })
    }

    private fun getBasket(): Basket = basketRepository.getBasket()

    // Applies each change locally at once and posts the merged batch once updates pause for the delay.
    @OptIn(FlowPreview::class)
    private fun startDebouncedCollection() =
        scope.launch {
            updatesFlow
                .map { basketChange ->
                    BasketLogger.logValues(Timber, "Draft: Debouncing item update", basketChange)
                    // The store is updated before the debounce, so local state reflects every
                    // change even while the post is still delayed.
                    basketStore.applyChange(basketChange)
                    pendingUpdates.updateAndGet {
                        it.plus(basketChange)
                    }
                }.debounce(DRAFT_BASKET_DELAY_TIME_VALUE.toDuration(DurationUnit.MILLISECONDS))
                .map {
                    // getAndUpdate takes the batch and resets the list in one atomic step, so
                    // changes arriving during the post go into the next batch.
                    val updates = pendingUpdates.getAndUpdate { emptyList() }
                    val patch = mergeMapper.mapItems(updates) as List<BasketChange>
                    if (patch.isEmpty()) {
                        BasketLogger.logValues(Timber, "Draft: Merged item updates are empty")
                        null
                    } else {
                        BasketLogger.logValues(Timber, "Draft: Posting updates", patch)
                        // The basket id is taken from the unmerged updates, not from the merged
                        // patch.
                        sendUpdates(patch, BasketUtils.findLastBasketId(updates))
                    }
                }.retry {
                    BasketLogger.logError(Timber, "Draft: Debounce error", it, false)
                    Timber.logException(it)
                    true
                }
                .collect {
                    // A null result, from an empty merge, publishes nothing.
                    it?.run(::publishBasket)
                }
        }

    private suspend fun sendUpdates(
        itemUpdates: List<BasketChange>,
        basketId: UUID,
    ): Basket? {
        val items =
            itemUpdates.map {
                requestMapper.toLineItemDto(it)
            }
        val response = basketRepository.updateItems(basketId = basketId, items = items)
        if (response is Result.Success) {
            // Promotion ids are saved only when the update succeeds.
            summaryStore.apply {
                saveAll(response.data.basket.appliedPromotionIds)
                saveIds(response.data.basket.limitedPromotionIds.toSet())
            }
        }
        return when (response) {
            is Result.Success -> response.data.basket
            is Result.Failure -> {
                Timber.e(response.error)
                // On failure the repository's current basket is returned instead, and the
                // collector publishes it.
                getBasket()
            }
        }
    }

    private companion object {
        /**
         * The quiet period in milliseconds that must pass with no new change before a batch is
         * posted.
         */
        private const val DRAFT_BASKET_DELAY_TIME_VALUE = 750L
    }
}
