/*
 * Wraps the order history API for the order details feature. Each fetch method makes one API call
 * and, on success, turns the response into a domain value, either by reading a field or through
 * one of the injected mappers. A failure is passed back as the same Result.Failure value. The
 * methods share no state and need no particular call order.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toSuccess
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ItemMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderHistoryMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderHistoryMapper2
import com.renmero.mobile.android.lib.order.history.data.OrderHistoryApi
import com.renmero.mobile.android.lib.order.history.domain.model.MobileDataBanner
import com.renmero.mobile.android.lib.order.history.domain.model.OrderHistory
import com.renmero.mobile.android.lib.order.history.domain.model.Order
import javax.inject.Inject

internal class OrderDetailsNetworkSource @Inject constructor(
    private val dataSource: OrderHistoryApi,
    private val detailsMapper: OrderHistoryMapper,
    private val statusMapper: OrderHistoryMapper2,
    private val itemMapper: ItemMapper
) {

    /**
     * Keeps only ordersCount from the not-cancelled-count response, so a successful call yields
     * just that integer.
     */
    suspend fun fetchSummary(): Result<Int, Throwable> = when (val result = dataSource.getNotCancelledCount()) {
        is Result.Success -> result.data.ordersCount.toSuccess()
        is Result.Failure -> result
    }

    /**
     * The orderId is forwarded to getPaginatedOrders and the page is converted by itemMapper; no
     * mapper runs on failure.
     */
    suspend fun fetchItem(orderId: String): Result<MobileDataBanner, Throwable> = when (val result = dataSource.getPaginatedOrders(orderId)) {
        is Result.Success -> itemMapper.map(result.data).toSuccess()
        is Result.Failure -> result
    }

    suspend fun fetchDetails(): Result<OrderHistory, Throwable> = when (val result = dataSource.getRecentOrders()) {
        is Result.Success -> detailsMapper.mapOrderHistory(result.data).toSuccess()
        is Result.Failure -> result
    }

    suspend fun fetchStatus(): Result<List<Order>, Throwable> = when (val result = dataSource.getOrders()) {
        is Result.Success -> statusMapper.mapOrders(result.data).toSuccess()
        is Result.Failure -> result
    }
}
