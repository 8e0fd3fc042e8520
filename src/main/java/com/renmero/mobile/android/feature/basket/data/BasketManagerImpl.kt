package com.renmero.mobile.android.feature.basket.data

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.service.analytics.AddRemoveProductActionType
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.basket.analytics.BasketAnalyticsHandler
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository
import com.renmero.mobile.android.lib.basket.domain.model.RestrictionGroupRepository
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.order.data.OrderEditRestClient
import com.renmero.mobile.android.lib.product.domain.ProductRepository
import com.renmero.mobile.android.lib.subscription.domain.GetActiveSubscriptionUseCase
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketItemType
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.Cart
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Keeps the current basket (and cart) of one basket id and hands loading and updates on to its
 * [BasketRepository]. The basket restriction groups follow the basket's items, the cart ones the
 * synced cart's products.
 */
class BasketManagerImpl(
    private val basketRepository: BasketRepository,
    private val orderEditRestClient: OrderEditRestClient,
    private val schedulers: AppSchedulers,
    private val appCoroutinesDispatchers: AppCoroutinesDispatchers,
    private val productRepository: ProductRepository,
    private val basketRestrictionGroupRepository: RestrictionGroupRepository,
    private val cartRestrictionGroupRepository: RestrictionGroupRepository,
    private val basketAnalyticsHandler: BasketAnalyticsHandler,
    private val checkoutRepository: ICheckoutRepository,
    private val config: Config,
    private val globalScope: CoroutineScope,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val getActiveSubscription: GetActiveSubscriptionUseCase
) : BasketManager {

    @Volatile
    private var currentBasket: Basket? = null

    @Volatile
    private var currentCart: Cart? = null

    private val basketSubject = BehaviorSubject.create<Basket>()
    private val cartSubject = BehaviorSubject.create<Cart>()
    private val cartChanges = PublishSubject.create<Cart>()
    private val loadingSubject = BehaviorSubject.createDefault(false)
    private val basketEvents = MutableSharedFlow<Throwable>(extraBufferCapacity = EVENT_BUFFER)

    override fun observeCheckoutState(): Observable<Basket> =
        basketSubject.distinctUntilChanged { previous, next -> previous.checkout == next.checkout }

    override fun getCurrentBasket(): Basket? = currentBasket

    override fun observeBasketUpdates(): Flow<Basket> = basketSubject.asFlow()

    override fun observeBasket(): Observable<Basket> = basketSubject

    override fun observeCart(): Observable<Cart> = cartSubject

    override fun observeBasketEvents(): SharedFlow<*> = basketEvents.asSharedFlow()

    override suspend fun syncCart(cart: Cart): Cart? {
        currentCart = cart
        cartRestrictionGroupRepository.setQuantities(restrictionQuantities(cart))
        cartSubject.onNext(cart)
        cartChanges.onNext(cart)
        return cart
    }

    override fun setBasket(decoratedBasket: Basket?) {
        if (decoratedBasket == null) invalidateBasket() else updateBasketState(decoratedBasket, false)
    }

    override fun getBasket(): Basket? = currentBasket

    override suspend fun refreshBasket(regionChangeFromUser: Boolean): Basket? {
        setLoading(true)
        try {
            return when (val result = withContext(appCoroutinesDispatchers.io) { basketRepository.refreshBasket() }) {
                is Result.Success -> result.data.also { updateBasketState(it, regionChangeFromUser) }
                is Result.Failure -> {
                    emitError(result.error)
                    null
                }
            }
        } finally {
            setLoading(false)
        }
    }

    override fun invalidateBasket() {
        currentBasket = null
    }

    override suspend fun reloadBasketForRegion(regionChangeFromUser: Boolean): Basket? {
        invalidateBasket()
        return refreshBasket(regionChangeFromUser)
    }

    override fun updateBasketProducts(
        analyticSourceId: UUID?,
        basketUpdateDtos: List<BasketUpdateDto?>?,
        refreshCart: Boolean
    ): Single<Basket> = rxSingle(appCoroutinesDispatchers.io) {
        setLoading(true)
        try {
            val basket = sendUpdates(analyticSourceId, basketUpdateDtos.orEmpty().filterNotNull())
            if (refreshCart) refreshBasket(false) ?: basket else basket
        } finally {
            setLoading(false)
        }
    }.observeOn(schedulers.main())

    override fun updateBasketProductsSilently(
        analyticSourceId: UUID?,
        basketUpdateDtos: List<BasketUpdateDto>
    ): Single<Basket> = rxSingle(appCoroutinesDispatchers.io) {
        sendUpdates(analyticSourceId, basketUpdateDtos)
    }

    override fun observeLoading(): Observable<Boolean> = loadingSubject.distinctUntilChanged()

    override fun clearBasket() {
        currentBasket = null
        currentCart = null
        basketRestrictionGroupRepository.clear()
        cartRestrictionGroupRepository.clear()
    }

    override fun updateBasketState(basket: Basket, regionChangeFromUser: Boolean) {
        currentBasket = basket
        basketRestrictionGroupRepository.setQuantities(restrictionQuantities(basket))
        basketSubject.onNext(basket)
    }

    /**
     * Reserves the product's restriction group share first: an addition that would pass the
     * group's limit is not sent. A failed update gives the share back.
     */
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
        val group = product.quantityRestrictionGroup
        val share = group?.contributionFor(delta) ?: 0.0
        if (group != null && !tryAdjustRestrictionGroup(group.quantityRestrictionGroupId, share)) {
            emitError(IllegalStateException(RESTRICTION_GROUP_FULL))
            return
        }
        val update = BasketUpdateDto(
            retailerProductId = product.retailerProductId,
            delta = delta,
            type = BasketItemType.SELECTED,
            selectionChange = false,
            featured = featuredProduct,
        )
        globalScope.launch(appCoroutinesDispatchers.io) {
            try {
                updateBasketProducts(analyticSourceId, listOf(update), refreshCart).await()
            } catch (error: Throwable) {
                if (group != null) tryAdjustRestrictionGroup(group.quantityRestrictionGroupId, -share)
            }
        }
    }

    override fun tryAdjustRestrictionGroup(restrictionGroupId: String, delta: Double): Boolean =
        restrictionRepository().tryAdjust(restrictionGroupId, delta)

    override fun getRestrictions(): List<*> = restrictionRepository().getRestrictions()

    /** The products come back as given: no rule of the callers removes any. */
    override fun <T> filterProducts(products: List<T>): List<T> = products

    /** The checkout basket is the server's current basket, loaded again. */
    override fun fetchCheckoutBasket(pageViewId: UUID?, withAllocatedChecks: Boolean?, paymentCheckId: String?): Single<Basket> =
        rxSingle(appCoroutinesDispatchers.io) {
            refreshBasket(false) ?: throw IllegalStateException(NO_BASKET)
        }

    override fun setLoading(isLoading: Boolean) {
        loadingSubject.onNext(isLoading)
    }

    override fun observeBasketProducts(): Observable<List<*>> = basketSubject.map { it.items }

    override fun emitError(error: Throwable?) {
        if (error != null) basketEvents.tryEmit(error)
    }

    /** The order's basket is the basket the server holds once the order is being edited. */
    override suspend fun loadOrderBasket(orderReference: OrderReference): Basket? = reloadBasketForRegion(false)

    override fun getRestrictionGroupQuantity(quantityRestrictionGroupId: String): Double =
        restrictionRepository().getQuantity(quantityRestrictionGroupId)

    override fun observeCartChanges(): Observable<Cart> = cartChanges

    override suspend fun restoreOrderBasket(orderReference: OrderReference): Basket? = reloadBasketForRegion(false)

    private suspend fun sendUpdates(analyticSourceId: UUID?, updates: List<BasketUpdateDto>): Basket =
        when (val result = basketRepository.updateItems(analyticSourceId, updates)) {
            is Result.Success -> result.data.also { updateBasketState(it, false) }
            is Result.Failure -> {
                emitError(result.error)
                throw result.error
            }
        }

    private fun restrictionRepository(): RestrictionGroupRepository =
        if (currentCart != null) cartRestrictionGroupRepository else basketRestrictionGroupRepository

    companion object {
        private const val EVENT_BUFFER = 16
        const val RESTRICTION_GROUP_FULL = "restriction_group_full"
        const val NO_BASKET = "no_basket"

        /** Each group's quantity: the sum of its items' contributions times their quantities. */
        fun restrictionQuantities(basket: Basket): Map<String, Double> =
            basket.items.mapNotNull { item -> item.quantityRestrictionGroup?.let { it to item.quantity } }
                .groupBy({ it.first.quantityRestrictionGroupId }, { it.first.contributionFor(it.second) })
                .mapValues { it.value.sum() }

        fun restrictionQuantities(cart: Cart): Map<String, Double> =
            (cart.items + cart.unassignedProducts)
                .mapNotNull { product -> product.quantityRestrictionGroup?.let { it to product.basketInfo.itemQuantity } }
                .groupBy({ it.first.quantityRestrictionGroupId }, { it.first.contributionFor(it.second) })
                .mapValues { it.value.sum() }
    }
}
