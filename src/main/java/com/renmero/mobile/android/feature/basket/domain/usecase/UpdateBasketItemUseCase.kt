/*
 * Requests an item for a brand and slot key, then syncs the basket, then syncs feature flags with
 * the server. Each step runs only if the one before it succeeded, and the first failure is
 * returned. An exception thrown by the basket sync becomes a Failure, except cancellation, which
 * is rethrown.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerCoroutineUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.feature.basket.data.repository.BasketSyncRepository
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.UpdateSlotUseCase
import java.util.concurrent.CancellationException
import javax.inject.Inject

class UpdateBasketItemUseCase @Inject constructor(
    private val basketRepository: BasketSyncRepository,
    private val syncFeatureFlagsUseCase: SyncFeaturesWithServerCoroutineUseCase,
    private val syncBasketUseCase: ClearBasketUseCase
) : UpdateSlotUseCase {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun execute(brandKey: String, slotKey: String): Result<Unit, Throwable> =
        when (val result = basketRepository.requestItem(brandKey, slotKey)) {
            is Result.Success -> {
                val basketResult = try {
                    // The value returned by execute is ignored; this step fails only if it throws.
                    syncBasketUseCase.execute(true)
                    Result.Success(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.Failure(e)
                }

                // On success, the whole use case returns what the feature flag sync returns.
                when (basketResult) {
                    is Result.Success ->
                        syncFeatureFlagsUseCase()
                    is Result.Failure -> basketResult
                }
            }
            is Result.Failure -> result
        }
}
