/*
 * Refreshes the basket from the repository and then loads the cart, returning both together or the
 * first failure. The flag for removing unselected items is worked out from the current basket
 * state before the fetch. A successful basket fetch clears the cache, and only when the cart also
 * loads is the basket applied and the cart emitted. Each failure goes to the error handler before
 * it is returned.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.util.archcomponents.result.Result.Failure
import com.renmero.mobile.android.core.util.archcomponents.result.Result.Success
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toSuccess
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater
import com.renmero.mobile.android.lib.basket.data.mapper.BasketCache
import com.renmero.mobile.android.lib.basket.domain.usecase.ApplyBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.SyncBasketUseCase
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.Cart
import com.renmero.mobile.core.basket.domain.model.EmptyCartResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class BasketRefreshUseCase2 @Inject constructor(
    val basketRepository: BasketRepository2,
    val basketStateRepository: BasketUpdater,
    val basketMapper: BasketCache,
    val saveBasketUseCase: ApplyBasketUseCase,
    val basketInfoUseCase: EmitCartUseCase,
    val errorHandler: BasketErrorHandler,
    val coroutineScope: CoroutineScope
) : SyncBasketUseCase {

    companion object {
        val REQUIRED_FLAGS: Int = EmitCartUseCase.FLAGS
    }

    /**
     * The body runs as a child of the injected scope, not of the caller, so cancelling the caller
     * ends only the await while the refresh carries on.
     */
    override suspend fun sync(clearUnselectedItems: Boolean) = coroutineScope.async {
        val isAnyProductSelectedForShopping =
            basketStateRepository.groups?.unflaggedProductPresent ?: true
        // Removal needs both conditions: null groups with clearUnselectedItems true gives true,
        // while unflaggedProductPresent false gives false whatever is asked.
        val removeUnselected = isAnyProductSelectedForShopping && clearUnselectedItems

        // The cache is cleared as soon as the basket fetch succeeds, even if the cart load below
        // then fails.
        val basket = (basketRepository.fetchBasket(removeUnselected) as Result<Basket, Throwable>).also {
            if (it is Success) {
                basketMapper.clear()
            }
        }

        if (basket is Failure) {
            errorHandler.handleError(basket.error)
        }

        val basketInfo = when (basket) {
            is Success -> basket.data
            is Failure -> return@async basket
        }

        // On success, the basket and the cart are returned together as one result
        val cart = (basketRepository.awaitSettings() as Result<Cart, Throwable>).let { cart ->
            when (cart) {
                is Success -> cart.data.let {
                    // Applying the basket and emitting the cart both wait for the cart result, so
                    // a cart failure leaves neither done.
                    saveBasketUseCase.apply(basketInfo)
                    basketInfoUseCase.emit(it)
                    EmptyCartResult(basketInfo, it).toSuccess()
                }
                is Failure -> cart
            }
        }

        if (cart is Failure) {
            errorHandler.handleError(cart.error)
        }

        cart
    }.await()
}
