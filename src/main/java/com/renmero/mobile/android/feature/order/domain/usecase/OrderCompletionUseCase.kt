/*
 * Requests an order update from the repository as the action passed to a basket use case's
 * runAction. Only when that request succeeds does it call the basket clearing use case's execute
 * with false. The Result it returns is whatever runAction gives back.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.onSuccess
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository
import com.renmero.mobile.android.lib.order.details.domain.usecase.UpdateOrderItemUseCase
import java.util.UUID
import javax.inject.Inject

class OrderCompletionUseCase @Inject constructor(
    private val basketClearUseCase: RunBasketActionUseCase,
    private val basketRefreshUseCase: ClearBasketUseCase,
    private val orderDetailsRepository: OrderDetailsRepository,
) : UpdateOrderItemUseCase {

    /**
     * The source UUID goes straight to the repository request, and this method neither reads nor
     * changes the order id.
     */
    override suspend fun update(
        orderId: String,
        analyticsSourceId: UUID,
    ): Result<Unit, Throwable> =
        basketClearUseCase.runAction(
            action = {
                (orderDetailsRepository.getOrderDetailsForRequest(orderId, analyticsSourceId) as Result<Unit, Throwable>)
                    .onSuccess {
                        // Skipped on failure, so a failed update leaves this basket step unrun.
                        basketRefreshUseCase.execute(false)
                    }
            },
        )
}
