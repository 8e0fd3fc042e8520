/*
 * Declares the contract for holding, observing and changing a basket and its cart. Reads and
 * streams come both as RxJava Observable or Single and as coroutine Flow or suspend functions, so
 * one implementation can serve callers of either style. No implementation or required call order
 * is fixed here.
 */
package com.renmero.mobile.core.basket.data

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.AddRemoveProductActionType
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.Cart
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import java.util.UUID

interface BasketManager {

    fun observeCheckoutState(): Observable<Basket>
    fun getCurrentBasket(): Basket?
    fun observeBasketUpdates(): Flow<Basket>
    fun observeBasket(): Observable<Basket>
    fun observeCart(): Observable<Cart>
    /**
     * The SharedFlow is star-projected, so collectors get no event type from this signature and
     * must check or cast each event.
     */
    fun observeBasketEvents(): SharedFlow<*>
    suspend fun syncCart(cart: Cart): Cart?
    fun setBasket(decoratedBasket: Basket?)
    fun getBasket(): Basket?
    suspend fun refreshBasket(regionChangeFromUser: Boolean): Basket?
    fun invalidateBasket()
    suspend fun reloadBasketForRegion(regionChangeFromUser: Boolean): Basket?
    fun updateBasketProducts(analyticSourceId: UUID?, basketUpdateDtos: List<BasketUpdateDto?>?, refreshCart: Boolean): Single<Basket>
    fun updateBasketProductsSilently(analyticSourceId: UUID?, basketUpdateDtos: List<BasketUpdateDto>): Single<Basket>
    fun observeLoading(): Observable<Boolean>
    fun clearBasket()
    fun updateBasketState(basket: Basket, regionChangeFromUser: Boolean)
    /**
     * Returns Unit, so callers see any outcome only through the observe methods. The type sets no
     * range on delta.
     */
    fun updateProduct(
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
    )

    /**
     * Both delta and getRestrictionGroupQuantity use Double, so restriction group quantities are
     * not limited to whole numbers.
     */
    fun tryAdjustRestrictionGroup(restrictionGroupId: String, delta: Double): Boolean
    fun getRestrictions(): List<*>
    /**
     * Generic over T and returns the same element type, so the result can only contain items of
     * the type passed in.
     */
    fun <T> filterProducts(products: List<T>): List<T>
    /**
     * All three parameters are nullable, so callers may leave out the page view id, the
     * allocated-checks flag or the payment check id.
     */
    fun fetchCheckoutBasket(pageViewId: UUID?, withAllocatedChecks: Boolean?, paymentCheckId: String?): Single<Basket>
    fun setLoading(isLoading: Boolean)
    fun observeBasketProducts(): Observable<List<*>>
    fun emitError(error: Throwable?)
    suspend fun loadOrderBasket(orderReference: OrderReference): Basket?
    fun getRestrictionGroupQuantity(quantityRestrictionGroupId: String): Double
    fun observeCartChanges(): Observable<Cart>
    suspend fun restoreOrderBasket(orderReference: OrderReference): Basket?
}
