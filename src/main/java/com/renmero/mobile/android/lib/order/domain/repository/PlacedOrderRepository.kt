package com.renmero.mobile.android.lib.order.domain.repository

import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.order.domain.model.OrderDetails
import com.renmero.mobile.android.lib.order.history.domain.model.PaginatedPastOrders

/**
 * The customer's placed orders: the past ones a page at a time (an empty page token asks for the
 * first page) and the details of one order.
 */
interface PlacedOrderRepository {
    suspend fun getPastOrders(pageToken: String): Result<PaginatedPastOrders, Throwable>

    suspend fun getOrderDetails(orderReference: OrderReference): Result<OrderDetails, Throwable>
}
