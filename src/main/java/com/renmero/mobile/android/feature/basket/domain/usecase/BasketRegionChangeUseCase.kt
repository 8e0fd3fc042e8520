/*
 * Resets the basket after a region change for a logged-in user. The local cache is cleared and
 * loading is flagged at once, and then the basket is fetched on the IO dispatcher in the injected
 * scope. A fetched basket is emitted with the flag telling whether the user made the change, and a
 * failure goes to the error handler.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.archcomponents.result.Result.Failure
import com.renmero.mobile.android.core.util.archcomponents.result.Result.Success
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder
import com.renmero.mobile.android.lib.basket.data.repository.BasketLocalCache
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketResetUseCase
import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BasketRegionChangeUseCase @Inject constructor(
    private val preferences: AuthPreferences,
    private val basketRepository: BasketRepository2,
    private val basketCache: BasketLocalCache,
    private val basketLoadingRepository: LoadingStateHolder,
    private val basketDisplayUseCase: BasketEmitter,
    private val errorHandler: BasketErrorHandler,
    private val coroutineScope: CoroutineScope,
    private val dispatcher: AppCoroutinesDispatchers
) : BasketResetUseCase {

    companion object {
        val REQUIRED_FLAGS: Int = BasketEmitter.mask
    }

    /**
     * Returns before the fetch finishes. For a logged-out user nothing at all is cleared, flagged
     * or fetched.
     */
    override fun reset(regionChangeFromUser: Boolean) {
        if (preferences.isLoggedIn) {
            basketCache.clear()
            basketLoadingRepository.setLoading(true)

            coroutineScope.launch(dispatcher.io) {
                basketRepository.awaitBasket().let {
                    // The result is matched with star projections, so data and error are cast.
                    // Data that is not a Basket would throw a ClassCastException inside the
                    // launched coroutine.
                    if (it is Success<*>) {
                        basketDisplayUseCase.emit(it.data as Basket, regionChangeFromUser)
                    }

                    if (it is Failure<*>) {
                        errorHandler.handleError(it.error as Throwable)
                    }
                }
            }
        }
    }
}
