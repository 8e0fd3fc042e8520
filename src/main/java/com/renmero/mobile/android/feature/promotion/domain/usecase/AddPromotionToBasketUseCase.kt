/*
 * Adds a promotion's products to the basket inside the basket action runner. It asks the
 * repository to apply the promotion and, on success, applies the returned basket. Any other
 * failure goes to the error handler. The result is a Result holding the unavailable items.
 */
package com.renmero.mobile.android.feature.promotion.domain.usecase

import com.renmero.mobile.android.feature.promotion.domain.PromotionRepository
import com.renmero.mobile.android.lib.basket.domain.usecase.ApplyBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.promotion.domain.AddPromotionResult
import java.util.UUID
import java.util.concurrent.CancellationException

class AddPromotionToBasketUseCase @javax.inject.Inject constructor(
    private val suspendRunner: RunBasketActionUseCase,
    private val cartUseCase: ApplyBasketUseCase,
    private val errorReporter: BasketErrorHandler,
    private val promotionRepository: PromotionRepository,
) {
    suspend fun addProductsToBasket(analyticSourceId: UUID?, promotionId: String) =
        suspendRunner.runAction {
            // Cancellation is rethrown; any other failure becomes a failed Result
            val result = try {
                Result.success(promotionRepository.applyPromotion(analyticSourceId, promotionId) as AddPromotionResult)
            } catch (e: CancellationException) {
                // Rethrowing means a cancelled coroutine stops here and is never passed to the
                // basket error handler.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // onSuccess and onFailure both return the same Result, so only one of the two handlers
            // runs. map then turns a success into its unavailableItems, while a failure passes
            // through unchanged.
            result.onSuccess {
                cartUseCase.apply(it.basket)
            }.onFailure(errorReporter::handleError).map {
                it.unavailableItems
            }
        }
}
