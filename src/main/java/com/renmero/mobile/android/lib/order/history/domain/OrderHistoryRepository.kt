package com.renmero.mobile.android.lib.order.history.domain

import com.renmero.mobile.android.core.common.domain.model.order.PastOrdersData
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.order.history.domain.model.OrderHistory
import com.renmero.mobile.android.lib.order.history.domain.model.Order

/**
 * The customer's orders. editOrder starts the paginated past orders afresh, scratchOrder loads
 * the next page onto those already loaded.
 */
interface OrderHistoryRepository {

    suspend fun cancelOrder(): Result<List<Order>, Throwable>

    suspend fun editOrder(): PastOrdersData

    suspend fun getPastOrders(): Result<OrderHistory, Throwable>

    /** The number of orders not cancelled; null when it could not be fetched. */
    suspend fun getUpcomingOrders(): Int?

    suspend fun scratchOrder(): PastOrdersData
}
