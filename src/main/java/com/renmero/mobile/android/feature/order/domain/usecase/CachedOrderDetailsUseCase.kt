/*
 * Serves order details for an order id, answering from an in-memory map when it already has an
 * entry and otherwise asking the repository and storing the result only if the request succeeds.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.onSuccess
import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails
import com.renmero.mobile.android.lib.order.details.domain.usecase.GetOrderDetailsUseCase
import java.util.concurrent.ConcurrentHashMap

class CachedOrderDetailsUseCase(
    private val orderDetailsRepository: OrderDetailsRepository,
) : GetOrderDetailsUseCase {

    // Simple in-memory cache for order details
    private val orderDetailsCache = ConcurrentHashMap<String, OrderDetails>()

    /**
     * A cached id returns without a repository call, while a failed fetch stores nothing, so the
     * next call for that id tries again. Nothing here removes entries, so an order stays as first
     * fetched for this instance's lifetime. Two concurrent misses for one id both reach the
     * repository, and the later success overwrites the entry.
     */
    override suspend fun fetch(orderId: String): Result<OrderDetails, Throwable> =
        (
            orderDetailsCache[orderId]
                ?.let { Result.Success(it) }
                ?: (orderDetailsRepository.getOrderReceipt(orderId) as Result<OrderDetails, Throwable>)
                    .onSuccess { orderDetailsCache[orderId] = it }
            )
}
