/*
 * Bridges coroutine code to RxJava callers. Flow-backed state from BasketUpdater and
 * LoadingStateHolder is exposed through asObservable, and suspend repository calls are wrapped in
 * rxSingle on the IO dispatcher. Failures from the basket refresh, the item updates and the cart
 * fetch reach BasketErrorHandler through emitError. Successful baskets are pushed out through
 * BasketEmitter, so observers see them as well as the direct caller. The loading flag is raised at
 * the start of a refresh or a normal update, and only the normal update lowers it again itself.
 */
package com.renmero.mobile.android.feature.basket.data

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.AddRemoveProductActionType
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.feature.basket.data.repository.BasketStateHolder
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketEmitter
import com.renmero.mobile.android.feature.basket.domain.usecase.EmitCartUseCase
import com.renmero.mobile.android.lib.basket.data.repository.BasketLocalCache
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.order.details.domain.usecase.SendOrderUpdateUseCase
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.data.BasketUpdateResult
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.Cart
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import java.util.UUID

/**
 * The active basket behind one interface, over the basket's repository and stores: the basket is
 * fetched by [BasketRepository2] and published by [BasketEmitter] to every store that mirrors it;
 * [BasketUpdater] holds the current basket and cart. A product change goes the way of the other
 * basket screens ([BasketItemUseCase]), and restoring an order's basket starts the order's edit
 * ([SendOrderUpdateUseCase], which reloads the basket).
 */
class BasketManagerImpl(
    private val basketRepository: BasketRepository2,
    private val basketUpdater: BasketUpdater,
    private val basketEmitter: BasketEmitter,
    private val emitCart: EmitCartUseCase,
    private val basketCache: BasketLocalCache,
    private val restrictionGroups: BasketQuantities,
    private val loadingState: LoadingStateHolder,
    private val basketEvents: BasketStateHolder,
    private val errorHandler: BasketErrorHandler,
    private val editBasketQuantity: BasketItemUseCase,
    private val startOrderEdit: SendOrderUpdateUseCase,
    private val schedulers: AppSchedulers,
    private val dispatchers: AppCoroutinesDispatchers,
) : BasketManager {

    /**
     * The comparator returns true for an equal checkout, which suppresses that basket. The first
     * basket always passes, and after it only checkout changes get through.
     */
    override fun observeCheckoutState(): Observable<Basket> =
        observeBasket().distinctUntilChanged { previous, next -> previous.checkout == next.checkout }

    override fun getCurrentBasket(): Basket? = basketUpdater.basket

    override fun observeBasketUpdates(): Flow<Basket> = basketUpdater.basketFlow

    override fun observeBasket(): Observable<Basket> = basketUpdater.basketFlow.asObservable()

    /**
     * Null cart values are dropped, so subscribers get nothing until a cart exists.
     */
    override fun observeCart(): Observable<Cart> = basketUpdater.groupsFlow.filterNotNull().asObservable()

    override fun observeBasketEvents(): SharedFlow<*> = basketEvents.getState()

    /**
     * The cart is emitted first. The return value is whatever BasketUpdater holds as groups
     * afterwards, not the argument itself.
     */
    override suspend fun syncCart(cart: Cart): Cart? {
        emitCart.emit(cart)
        return basketUpdater.groups
    }

    override fun setBasket(decoratedBasket: Basket?) {
        // A null basket only clears the product quantity cache; neither the repository nor
        // BasketUpdater is touched.
        if (decoratedBasket == null) {
            invalidateBasket()
        } else {
            basketRepository.saveBasket(decoratedBasket)
            basketUpdater.setBasket(decoratedBasket)
        }
    }

    override fun getBasket(): Basket? = getCurrentBasket()

    /** A fetched basket is published (which ends the loading); a failure is handed to the error handler. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun refreshBasket(regionChangeFromUser: Boolean): Basket? {
        // Raised on both paths; nothing in this method lowers it again.
        loadingState.setLoading(true)
        // The repository result is cast to a typed Result so its data and error can be read; the
        // cast is unchecked.
        return when (val result = basketRepository.awaitBasket() as Result<Basket, Throwable>) {
            is Result.Success -> result.data.also { basketEmitter.emit(it, regionChangeFromUser) }
            is Result.Failure -> {
                // The caller gets null after the error handler has been told, and no exception
                // escapes.
                emitError(result.error)
                null
            }
        }
    }

    /** The products' basket quantities are dropped until a basket is loaded again. */
    override fun invalidateBasket() {
        basketCache.clear()
    }

    override suspend fun reloadBasketForRegion(regionChangeFromUser: Boolean): Basket? {
        // The cache is cleared before the fetch, so if the refresh fails the product quantities
        // stay cleared.
        invalidateBasket()
        return refreshBasket(regionChangeFromUser)
    }

    /** With [refreshCart], the cart is fetched again after the update and published. */
    override fun updateBasketProducts(
        analyticSourceId: UUID?,
        basketUpdateDtos: List<BasketUpdateDto?>?,
        refreshCart: Boolean
    ): Single<Basket> = rxSingle(dispatchers.io) {
        loadingState.setLoading(true)
        try {
            // A null list becomes empty and null entries are dropped, so [a, null, b] sends [a,
            // b]. An empty list is still sent.
            sendUpdates(analyticSourceId, basketUpdateDtos.orEmpty().filterNotNull()).also {
                // A failed cart fetch goes to emitError only, so the Single still succeeds with
                // the updated basket.
                if (refreshCart) fetchCart()
            }
        } finally {
            // Lowered in finally, so a failed or cancelled update does not leave the loading flag
            // raised.
            loadingState.setLoading(false)
        }
    }.observeOn(schedulers.main())

    /**
     * Unlike updateBasketProducts, this leaves the loading flag and the cart alone and has no
     * observeOn, so results arrive on the IO dispatcher's thread.
     */
    override fun updateBasketProductsSilently(
        analyticSourceId: UUID?,
        basketUpdateDtos: List<BasketUpdateDto>
    ): Single<Basket> = rxSingle(dispatchers.io) { sendUpdates(analyticSourceId, basketUpdateDtos) }

    override fun observeLoading(): Observable<Boolean> = loadingState.observeLoading().asObservable()

    /**
     * Clears the quantity cache and empties the restriction group items; the basket in
     * BasketUpdater is not changed here.
     */
    override fun clearBasket() {
        invalidateBasket()
        restrictionGroups.setItems(emptyList<Basket.Item>())
    }

    /**
     * Publishes the given basket without fetching it from the server.
     */
    override fun updateBasketState(basket: Basket, regionChangeFromUser: Boolean) {
        basketEmitter.emit(basket, regionChangeFromUser)
    }

    override fun updateProduct(
        pageId: PageId,
        analyticSourceId: UUID?,
        product: ProductItem,
        featuredProduct: Boolean,
        delta: Int,
        addedByFunction: AddedByFunction?,
        addedFromSection: String?,
        backendGeneratedId: String?,
        analyticsData: AnalyticsProductListData?,
        addRemoveProductActionType: AddRemoveProductActionType?,
        refreshCart: Boolean,
    ) {
        // The page id is unwrapped to pageId.id and the action type to its value, with null
        // staying null.
        editBasketQuantity.invoke(
            pageId.id, analyticSourceId, product, featuredProduct, delta, addedByFunction, analyticsData,
            addRemoveProductActionType?.value, refreshCart,
        )
    }

    /** Not applied when it would take the group past its limit. */
    override fun tryAdjustRestrictionGroup(restrictionGroupId: String, delta: Double): Boolean {
        // When updateQuantityIfChanged reports true, the method returns false without calling
        // setQuantity. Otherwise the delta is stored through setQuantity and true is returned.
        if (restrictionGroups.updateQuantityIfChanged(restrictionGroupId, delta)) return false
        restrictionGroups.setQuantity(restrictionGroupId, delta)
        return true
    }

    /** The current basket's checkout restrictions. */
    override fun getRestrictions(): List<*> = getCurrentBasket()?.checkout?.checkoutRestrictions.orEmpty()

    override fun <T> filterProducts(products: List<T>): List<T> = products

    /** The checkout starts from the server's basket, fetched again. */
    override fun fetchCheckoutBasket(pageViewId: UUID?, withAllocatedChecks: Boolean?, paymentCheckId: String?): Single<Basket> =
        rxSingle(dispatchers.io) { refreshBasket(false) ?: throw IllegalStateException(NO_BASKET) }

    override fun setLoading(isLoading: Boolean) {
        loadingState.setLoading(isLoading)
    }

    override fun observeBasketProducts(): Observable<List<*>> = observeBasket().map { it.items }

    /**
     * A null error is ignored rather than passed to the handler.
     */
    override fun emitError(error: Throwable?) {
        if (error != null) errorHandler.handleError(error)
    }

    override suspend fun loadOrderBasket(orderReference: OrderReference): Basket? = restoreOrderBasket(orderReference)

    override fun getRestrictionGroupQuantity(quantityRestrictionGroupId: String): Double =
        restrictionGroups.getQuantity(quantityRestrictionGroupId)

    /**
     * Consecutive carts that are equal by equals are dropped.
     */
    override fun observeCartChanges(): Observable<Cart> = observeCart().distinctUntilChanged()

    /** The order goes back into the basket for editing, without the basket's own items; null when that fails. */
    override suspend fun restoreOrderBasket(orderReference: OrderReference): Basket? =
        when (startOrderEdit.send(orderReference.value, false, UUID.randomUUID())) {
            is Result.Success<*> -> getCurrentBasket()
            else -> null
        }

    /**
     * A missing analyticSourceId is replaced by a new random UUID. A server-side update error in
     * the result is passed to basketEvents before the basket is published.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun sendUpdates(analyticSourceId: UUID?, updates: List<BasketUpdateDto>): Basket =
        when (val result = basketRepository.updateItems(analyticSourceId ?: UUID.randomUUID(), updates) as Result<BasketUpdateResult, Throwable>) {
            is Result.Success -> result.data.let { update ->
                update.error?.let(basketEvents::update)
                // Always published with regionChangeFromUser set to false.
                update.basket.also { basketEmitter.emit(it, false) }
            }
            is Result.Failure -> {
                // The error is both reported to the handler and rethrown, so rxSingle fails the
                // Single and the subscriber sees it too.
                emitError(result.error)
                throw result.error
            }
        }

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchCart() {
        // Success publishes the cart through emitCart; a failure only reaches the error handler
        // and is not thrown.
        when (val result = basketRepository.fetchItems() as Result<Cart, Throwable>) {
            is Result.Success -> emitCart.emit(result.data)
            is Result.Failure -> emitError(result.error)
        }
    }

    private companion object {
        /**
         * Message of the IllegalStateException thrown by fetchCheckoutBasket when the refresh
         * returns null, which fails its Single.
         */
        const val NO_BASKET = "no_basket"
    }
}
