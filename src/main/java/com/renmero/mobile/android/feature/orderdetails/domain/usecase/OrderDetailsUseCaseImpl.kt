/*
 * Refreshes an order by calling the repository's cancelOrder and, only when that succeeds and the
 * basket is active, runs the basket use case with true; the repository's Result is returned
 * unchanged.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase

import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository
import com.renmero.mobile.android.lib.order.details.domain.usecase.RefreshOrderUseCase
import javax.inject.Inject

internal class OrderDetailsUseCaseImpl @Inject constructor(
    private val repository: OrderDetailsRepository,
    private val basketRefresher: ClearBasketUseCase,
) : RefreshOrderUseCase {

    override suspend fun refresh(orderId: String, basketIsActive: Boolean): Result<Unit> {
        @Suppress("UNCHECKED_CAST")
        val orderResult = repository.cancelOrder(orderId) as Result<Unit>
        // A failed call leaves the basket untouched.
        if (orderResult.isSuccess && basketIsActive) {
            basketRefresher.execute(true)
        }
        return orderResult
    }
}
