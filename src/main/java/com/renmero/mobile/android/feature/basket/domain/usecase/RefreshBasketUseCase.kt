/*
 * Refreshes the basket. It waits for the item counter to be empty, resets basket sync, then loads
 * the cart. On success the cart goes to the cart emitter, and on failure the error goes to the
 * error handler. The result is returned either way.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.feature.basket.data.repository.ItemCounter
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketResetUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.CheckoutUseCase
import com.renmero.mobile.core.basket.domain.model.Cart

internal class RefreshBasketUseCase @Inject constructor(
    private val basketRepository: BasketRepository2,
    private val sessionRepository: ItemCounter,
    private val syncTrigger: BasketResetUseCase,
    private val basketCache: EmitCartUseCase,
    private val errorHandler: BasketErrorHandler
) : CheckoutUseCase {

    override suspend fun checkout(shouldInform: Boolean): Result<Cart, Throwable> {
        // Suspends until the counter reports empty, so the reset and load below start only after
        // that.
        sessionRepository.awaitEmpty()
        syncTrigger.reset(shouldInform)

        @Suppress("UNCHECKED_CAST")
        val result = basketRepository.awaitSettings() as Result<Cart, Throwable>

        if (result is Result.Success) {
            basketCache.emit(result.data)
        }

        if (result is Result.Failure) {
            errorHandler.handleError(result.error)
        }
        return result
    }
}
