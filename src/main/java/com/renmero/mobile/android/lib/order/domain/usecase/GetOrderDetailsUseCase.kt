/*
 * Fetches one placed order's details by its reference; invoke forwards to getOrderDetails, so
 * callers may call the use case object itself.
 */
package com.renmero.mobile.android.lib.order.domain.usecase

import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.order.domain.model.OrderDetails

/**
 * The details of one placed order.
 */
interface GetOrderDetailsUseCase {
    /**
     * The only member an implementation must supply; invoke reuses it unchanged.
     */
    suspend fun getOrderDetails(orderReference: OrderReference): Result<OrderDetails, Throwable>

    suspend operator fun invoke(orderReference: OrderReference): Result<OrderDetails, Throwable> =
        getOrderDetails(orderReference)
}
