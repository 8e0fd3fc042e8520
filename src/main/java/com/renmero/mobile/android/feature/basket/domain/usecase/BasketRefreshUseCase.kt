/*
 * Reloads the basket for a logged-in user. It clears the local cache, marks loading, and awaits
 * the repository's basket. A success goes to BasketEmitter together with the slot flag, and a
 * failure goes to BasketErrorHandler.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder
import com.renmero.mobile.android.lib.basket.data.repository.BasketLocalCache
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.core.basket.domain.model.Basket
import javax.inject.Inject

class BasketRefreshUseCase @Inject constructor(
  private val preferences: AuthPreferences,
  private val basketDataRepository: BasketRepository2,
  private val basketCache: BasketLocalCache,
  private val repository: LoadingStateHolder,
  private val resultHandler: BasketEmitter,
  private val errorHandler: BasketErrorHandler
) : ClearBasketUseCase {

  override suspend fun execute(slot: Boolean) {
    // When the user is logged out, nothing runs: the cache and loading state stay as they were.
    if (!preferences.isLoggedIn) {
      return
    }

    basketCache.clear()
    repository.setLoading(true)
    // Generic arguments are erased at runtime, so this cast checks only that the value is a
    // Result.
    @Suppress("UNCHECKED_CAST")
    val result = basketDataRepository.awaitBasket() as Result<Basket, Throwable>
    // A result that is neither Success nor Failure matches neither check and triggers no call.
    if (result is Result.Success) {
      resultHandler.emit(result.data, slot)
    }
    if (result is Result.Failure) {
      errorHandler.handleError(result.error)
    }
  }
}
