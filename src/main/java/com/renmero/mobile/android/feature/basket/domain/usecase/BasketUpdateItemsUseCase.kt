/*
 * Sends item changes for a region to the repository and, on success, gives the returned basket to
 * basketStore. It can also start a settings refresh. That refresh runs on the injected scope, so
 * updateItems does not wait for it. The refresh reports only through basketHolder.emit on success
 * or errorHandler on failure. A failed update skips both the apply and the refresh.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.lib.basket.domain.usecase.ApplyBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.UpdateItemsUseCase
import com.renmero.mobile.core.basket.data.BasketUpdateResult
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto
import com.renmero.mobile.core.basket.domain.model.Cart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

class BasketUpdateItemsUseCase @Inject constructor(
    private val repository: BasketRepository2,
    private val basketStore: ApplyBasketUseCase,
    private val basketHolder: EmitCartUseCase,
    private val errorHandler: BasketErrorHandler,
    private val scope: CoroutineScope
) : UpdateItemsUseCase {

    override suspend fun updateItems(
        regionId: UUID,
        addItem: List<BasketUpdateDto>,
        fetchSettings: Boolean
    ): Result<BasketUpdateResult, Throwable> {
        val result = repository.updateItems(
            regionId = regionId,
            addItem = addItem
        ) as Result<BasketUpdateResult, Throwable>
        when (result) {
            is Result.Success -> {
                // Only the first component of the update result is applied; the second is ignored.
                val (applied, _) = result.data
                // The basket is applied before any refresh is launched, so the store already holds
                // it when settings arrive.
                basketStore.apply(applied)

                // When fetchSettings is false, the method ends after the apply and no background
                // work starts.
                if (fetchSettings) {
                    // Refresh the basket settings in the background
                    scope.launch {
                        // The settings outcome never changes the value returned below; a failure
                        // here goes only to errorHandler.
                        when (val settingsResult = repository.awaitSettings() as Result<Cart, Throwable>) {
                            is Result.Success -> basketHolder.emit(settingsResult.data)
                            is Result.Failure -> errorHandler.handleError(settingsResult.error)
                        }
                    }
                }
            }
            is Result.Failure -> Unit
        }

        // This can return before the launched settings refresh has finished.
        return result
    }
}
