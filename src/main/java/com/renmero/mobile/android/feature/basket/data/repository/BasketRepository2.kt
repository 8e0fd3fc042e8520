/*
 * Wraps basket network calls: each success payload is mapped into domain models and wrapped with
 * ResultUtils.success, and each Failure is returned unchanged. Constructing the class schedules
 * two actions on the io dispatcher, one for the basket load and one for fetchItems, and
 * awaitBasket and awaitSettings return whatever execute() yields for them. fetchItems and
 * updateItems also pass notice lists to itemRepository.replaceBasket before returning. Network
 * results are returned, not written to localDataSource, so the local basket and Cart change only
 * through saveBasket and saveSettings.
 */
package com.renmero.mobile.android.feature.basket.data.repository

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.TimedActionFactory
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStore
import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketService
import com.renmero.mobile.android.feature.basket.data.mapper.BasketCollectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketErrorMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketDtoMapper
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository
import com.renmero.mobile.core.basket.data.BasketUpdateResult
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateResultDtoV3
import com.renmero.mobile.core.basket.data.datasource.network.dto.LightCartDto
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.Cart
import kotlinx.coroutines.flow.Flow
import java.util.UUID

class BasketRepository2(
    private val networkDataSource: BasketService,
    private val localDataSource: BasketStateStore,
    private val dtoMapper: BasketDtoMapper,
    private val itemMapper: BasketErrorMapper,
    private val itemRepository: BasketRepository,
    private val itemListMapper: BasketCollectionMapper,
    timedActionFactory: TimedActionFactory,
    appCoroutinesScope: AppCoroutinesScope,
) {

    /**
     * The scheduled block runs the same LightCartDto mapping as fetchBasket, but it gets its data
     * from loadBasket instead of updateSelection.
     */
    private val basketDeferred = timedActionFactory.schedule(appCoroutinesScope.io) {
        val fetchResult = networkDataSource.loadBasket()
        // Casting to Result<*, *> lets the when check both branches, and a Failure goes back
        // untouched so the caller sees the original error.
        when (fetchResult as Result<*, *>) {
            is Result.Success<*> -> {
                val dto = dtoMapper.mapBasketSimple((fetchResult as Result.Success<LightCartDto>).data)
                ResultUtils.success(dto)
            }
            is Result.Failure<*> -> fetchResult
        }
    }

    /**
     * This reuses fetchItems, so the scheduled path and a direct call share the same mapping and
     * the same replaceBasket side effect.
     */
    private val settingsDeferred = timedActionFactory.schedule(appCoroutinesScope.io) {
        fetchItems()
    }

    /**
     * switchSession is passed straight to updateSelection, and the return type is Any?, so callers
     * must cast the Result themselves.
     */
    suspend fun fetchBasket(switchSession: Boolean): Any? {
        val result = networkDataSource.updateSelection(switchSession)
        return when (result as Result<*, *>) {
            is Result.Success<*> -> {
                val successData = (result as Result.Success<LightCartDto>).data as LightCartDto
                ResultUtils.success(dtoMapper.mapBasketSimple(successData))
            }
            is Result.Failure<*> -> result
        }
    }

    /**
     * This only delegates to execute() on the action scheduled in the constructor; no network call
     * is made here directly.
     */
    suspend fun awaitBasket(): Any? = basketDeferred.execute()

    suspend fun awaitSettings(): Any? = settingsDeferred.execute()

    suspend fun fetchItems(): Any? {
        val fetchResult = networkDataSource.clearBasket()
        return when (fetchResult as Result<*, *>) {
            is Result.Success<*> -> {
                val itemDto = (fetchResult as Result.Success<CartDto>).data as CartDto
                // A null pricingNotifications becomes an empty list, so replaceBasket always
                // receives a list.
                val items = itemDto.pricingNotifications.orEmpty()
                // replaceBasket runs before mapFeature, so the notices are replaced even if the
                // mapping step later throws.
                itemRepository.replaceBasket(items)
                ResultUtils.success(dtoMapper.mapFeature(itemDto))
            }
            is Result.Failure<*> -> fetchResult
        }
    }

    fun getBasket(): Basket? = localDataSource.basket

    /**
     * The cast is unchecked, so the element type is not verified when the flow is returned.
     */
    fun getBasketFlow(): Flow<Basket?> = localDataSource.basketFlow as Flow<Basket?>

    fun getBasketSettings(): Cart? = localDataSource.slot

    /**
     * The flow is typed as non-null Cart, unlike getBasketSettings, which returns Cart?.
     */
    val basketSettingsFlow: Flow<Cart> get() = localDataSource.slotFlow as Flow<Cart>

    suspend fun updateItems(regionId: UUID, addItem: List<BasketUpdateDto>): Any? {
        val outcome = networkDataSource.updateItems(regionId, addItem)
        return when (outcome as Result<*, *>) {
            is Result.Success<*> -> {
                val dto = (outcome as Result.Success<CartUpdateResultDtoV3>).data
                // toUpdateResult is computed once and then shared by collectNotices, mapBasket and
                // toUpdateError, so all three work from the same result.
                val result = dto.toUpdateResult()
                val notices = itemListMapper.collectNotices(result)
                itemRepository.replaceBasket(notices)
                ResultUtils.success(
                    BasketUpdateResult(
                        basket = dtoMapper.mapBasket(dto.cart, result),
                        error = itemMapper.toUpdateError(result),
                    ),
                )
            }
            is Result.Failure<*> -> outcome
        }
    }

    /**
     * This writes only to the local store; nothing is sent to the network.
     */
    fun saveBasket(basket: Basket) {
        localDataSource.setBasket(basket)
    }

    fun saveSettings(settings: Cart) {
        localDataSource.setSlot(settings)
    }
}
