/*
 * Queues basket item changes, applies each to the local cart at once, and after 750 ms without a
 * new change posts the merged batch to a slot. The debounce job started in init is the only
 * collector of the change flow. saveBasket feeds that flow, and each batch result goes to
 * handleUpdateResult, which publishes a basket and then, through startResultHandling, may fetch
 * the cart and sync it. The ItemCounter debounceState is shared by these stages to tell whether
 * changes are still waiting. Failures go to the error holder or to handleError.
 */
package com.renmero.mobile.android.feature.basket.data

import javax.inject.Singleton
import javax.inject.Inject
import com.renmero.mobile.android.core.util.Logs
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.data.mapper.BasketItemMapper
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.feature.basket.data.repository.BasketStateHolder
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater
import com.renmero.mobile.android.feature.basket.data.repository.ItemCounter
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketEmitter
import com.renmero.mobile.android.feature.basket.domain.usecase.EmitCartUseCase
import com.renmero.mobile.android.feature.basket.logging.BasketLogger
import com.renmero.mobile.android.lib.basket.data.BasketLocalDataSource
import com.renmero.mobile.android.lib.basket.data.mapper.BasketItemListMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketUtils
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import com.renmero.mobile.android.lib.basket.domain.usecase.AddItemsToSlotUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.core.basket.data.BasketErrorCode
import com.renmero.mobile.core.basket.data.BasketErrorType
import com.renmero.mobile.core.basket.data.BasketUpdateResult
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.Cart
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class BasketUpdateRepository @Inject constructor(
    private val basketRepository: BasketRepository2,
    private val cartRepository: BasketUpdater,
    private val scope: CoroutineScope,
    private val postUpdatesUseCase: AddItemsToSlotUseCase,
    private val updateResultUseCase: BasketEmitter,
    private val syncBasketUseCase: EmitCartUseCase,
    private val itemUpdateMapper: BasketItemMapper,
    private val updateMerger: BasketItemListMapper,
    private val debounceState: ItemCounter,
    private val loadingRepository: LoadingStateHolder,
    private val errorRepository: BasketStateHolder,
    private val errorHandlerUseCase: BasketErrorHandler,
) : BasketLocalDataSource {

    /**
     * Carries changes from saveBasket with no replay, so a change reaches the debounce job only
     * while that job is collecting.
     */
    private val updateFlow = MutableSharedFlow<BasketChange>()
    /**
     * Holds changes received but not yet posted. The debounce job appends to it and swaps it for
     * an empty list when it takes a batch, and handleUpdateResult reads it to decide whether to
     * publish.
     */
    private val pendingUpdates = MutableStateFlow(emptyList<BasketChange>())
    /**
     * Holds the newest server basket while more changes are pending, so it can be published once
     * the queue drains.
     */
    private var lastBasket: Basket? = null

    init {
        // Runs at construction, so the flow has a collector before saveBasket is called.
        startDebounceJob()
    }

    override fun saveBasket(change: BasketChange) {
        // emit can suspend until the collector takes the change, so it runs in scope and
        // saveBasket returns at once.
        scope.launch {
            updateFlow.emit(change)
        }
    }

    private fun syncBasket(cart: Cart) {
        syncBasketUseCase.emit(cart)
    }

    private fun startResultHandling(result: BasketItemUpdateResult) {
        scope.launch {
            // Only a result flagged fromBasket, while debounceState does not report several
            // pending changes, leads to a fetch. Every other result just releases its count.
            if (!result.fromBasket || debounceState.hasMultiple) {
                BasketLogger.logValues(Timber, "The end: not from basket or more than one updates pending")
                debounceState.decrement()
                return@launch
            } else {
                debounceState.decrement()
                BasketLogger.logValues(Timber, "Fetch cart")
                val fetchResult = basketRepository.fetchItems() as Result<Cart, Throwable>
                if (fetchResult is Result.Success) {
                    // The counter is checked again after the suspending fetch, because new changes
                    // may have been counted meanwhile. The cart is synced only when none are left.
                    if (debounceState.isEmpty) {
                        syncBasket(fetchResult.data)
                    } else {
                        BasketLogger.logValues(Timber, "The end: more updates pending")
                    }
                }
                if (fetchResult is Result.Failure) {
                    refreshCart()
                    // The fetch error is shown to the user only when the post itself succeeded, so
                    // one batch does not report two errors.
                    handleError(fetchResult.error, result.error == null)
                }
            }
        }
    }

    private fun handleUpdateResult(result: BasketItemUpdateResult) {
        BasketLogger.logValues(Timber, "Handling update result", result)
        // The server basket is kept even when it can't be published yet.
        result.basket?.let { lastBasket = it }
        // The basket is only published once no further updates are waiting to be posted
        pendingUpdates
            .takeIf { it.value.isEmpty() }
            ?.run { lastBasket ?: getCurrentBasket() }
            ?.let {
                updateResultUseCase.emit(it, false)
                lastBasket = null
            }
        // This runs for every result, whether or not a basket was published.
        startResultHandling(result)
    }

    private fun handleError(
        error: Throwable,
        reportToUser: Boolean = true,
    ) = when {
        // Errors not meant for the user, and any BasketException, are only logged and the loading
        // flag is cleared. Everything else goes to errorHandlerUseCase.
        !reportToUser || error is BasketException -> {
            Timber.e(error)
            loadingRepository.setLoading(false)
        }

        else -> errorHandlerUseCase.handleError(error)
    }

    private fun refreshCart() {
        // Settings, when present, are applied to the cart updater's groups. A null leaves the cart
        // as it is.
        basketRepository.getBasketSettings()?.let { settings ->
            cartRepository.setGroups(settings)
        }
    }

    private fun getCurrentBasket(): Basket? {
        return basketRepository.getBasket()
    }

    private suspend fun postItemUpdates(changes: List<BasketChange>, groupId: UUID): BasketItemUpdateResult {
        BasketLogger.logValues(Timber, "Posting V3 updates", changes)
        // Each change becomes one DTO in the same order, and the whole list is posted to the
        // groupId slot in a single call.
        return changes.map { itemUpdateMapper.toCartItemDto(it) }
            .let { postUpdatesUseCase.addItemsToSlot(groupId, it) as Result<BasketUpdateResult, Throwable> }
            .let { v3Result ->
                val fromBasket = changes.lastOrNull()?.refreshCart ?: false

                when(v3Result) {
                    is Result.Success -> {
                        val data = v3Result.data
                        // A successful call can still carry an error, which goes to the holder
                        // while the returned basket is still used.
                        data.error?.let {
                            errorRepository.update(it)
                        }
                        return@let BasketItemUpdateResult(
                            basket = data.basket,
                            fromBasket = fromBasket,
                        )
                    }
                    is Result.Failure -> {
                        val error = v3Result.error
                        // For example, Network and Offline both map to OFFLINE_ERROR, and any
                        // error not listed becomes GENERAL.
                        val errorType = when(error) {
                            is BasketErrorCode.Server -> BasketErrorType.SERVER_CONNECTION_ERROR
                            is BasketErrorCode.Network, is BasketErrorCode.Offline -> BasketErrorType.OFFLINE_ERROR
                            is BasketErrorCode.MaxQuantity -> BasketErrorType.CART_MAX_QUANTITY
                            else -> BasketErrorType.GENERAL
                        }
                        errorRepository.update(errorType)
                        // The local basket is returned with the error, so handleUpdateResult still
                        // has a basket to publish.
                        BasketItemUpdateResult(
                            basket = getCurrentBasket(),
                            fromBasket = fromBasket,
                            error = error
                        )
                    }
                }

            }
    }

    // Collects item changes, applies them locally right away and posts them in batches after a quiet period
    private fun startDebounceJob(): Job {
        return scope.launch {
            updateFlow
                .map {
                    BasketLogger.logValues(Timber, "Debouncing item update", it)
                    // Each change is counted and applied to the local cart before debouncing, so
                    // the UI reflects it at once.
                    debounceState.increment()
                    cartRepository.applyChange(it)
                    pendingUpdates.updateAndGet { pendingSnapshot -> pendingSnapshot + it }
                }
                .debounce(750.milliseconds)
                .map {
                    // Takes and clears the queue in one atomic step, so a change arriving
                    // afterwards goes into the next batch. For example, changes at 0, 300 and 600
                    // ms with none after give one batch at 1350 ms holding all three, and the
                    // counter is lowered by 3.
                    val updateSnapshot = pendingUpdates.getAndUpdate { emptyList() }
                    BasketLogger.logValues(Timber, "Debounced item updates", updateSnapshot)
                    debounceState.decrementBy(updateSnapshot.size)

                    // The merger may combine several changes for the same item, and the result can
                    // be empty.
                    val updates = updateMerger.mapItems(updateSnapshot) as List<BasketChange>

                    val result: BasketItemUpdateResult = if(updates.isEmpty()) {
                        BasketLogger.logValues(Timber, "Merged item updates are empty")
                        // An empty merge yields no basket, fromBasket false and a BasketException.
                        // startResultHandling then only releases its count, and no request is
                        // sent.
                        BasketItemUpdateResult(
                            basket = null,
                            fromBasket = false,
                            error = BasketException.DefaultBasketException()
                        )
                    } else {
                        // The group id comes from the unmerged snapshot.
                        postItemUpdates(updates, BasketUtils.findLastBasketId(updateSnapshot))
                    }
                    result
                }
                .retry { e ->
                    BasketLogger.logValues(Timber, "Debounce error", e)
                    // The failed batch is dropped, so the pending counter is reset rather than left
                    // at the count of unfinished changes; collection then starts again.
                    debounceState.reset()
                    Logs.logException(Timber, e)
                    handleError(e)
                    // Returning true restarts collection with no limit on attempts. retry only
                    // sees failures thrown upstream of it, not those thrown in handleUpdateResult.
                    true
                }
                .collect(::handleUpdateResult)
        }
    }
}
